/*
 * Shows an in-app update prompt as a dialog inside its own activity, configured by an InitModel
 * carried in the intent. createIntent stores the model under the same key onCreate reads back.
 * onCreate then logs the opening, binds the dialog with AppUpdateDialogHandler for button clicks,
 * and records or clears the flexible popup time.
 */
package com.zomato.appupdate.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetClickListener
import com.library.zomato.ordering.nitro.cart.recyclerview.ActionDispatchClickListener
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.appupdate.helpers.AppUpdateCommunicator
import com.zomato.appupdate.network.data.InAppUpdateType
import com.zomato.appupdate.utils.AppUpdateDialogDataMapper
import com.zomato.appupdate.utils.clearFlexiblePopupShownTime
import com.zomato.appupdate.utils.saveFlexiblePopupShownTime
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.DialogViewHolder
import java.io.Serializable
import javax.inject.Inject

class AppUpdateDialogActivity : BaseAppUpdateActivity(), BackPressHandler {

    var dialogViewHolder: FrameLayout? = null
    var container: FrameLayout? = null
    var initModel: InitModel? = null

    @Inject
    lateinit var appUpdateCommunicator: AppUpdateCommunicator

    /**
     * An immediate update blocks back press regardless of dialog data; a null initModel, or a
     * flexible update whose dialog is not marked blocking, leaves it enabled.
     */
    override fun shouldBlockBackPress(): Boolean = initModel?.dialogData?.isBlocking == true || initModel?.updateType == InAppUpdateType.IMMEDIATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update_dialog)
        dialogViewHolder = findViewById(R.id.dialog_vh)
        container = findViewById(R.id.container)
        // A missing or wrongly typed extra becomes null through the safe cast, and null data and
        // type are then passed on to withDefaults.
        initModel = intent.getSerializableExtra("in_app_update_data") as? InitModel
        // appUpdateCommunicator must already be injected by this point, or this lateinit access
        // throws.
        appUpdateCommunicator.logEvent(
            "APP_UPDATE_ACTIVITY_OPENED",
            metadata = hashMapOf(
                "update_type" to initModel?.updateType.toString(),
                "update_source" to initModel?.updateSource.toString(),
            ),
        )
        dialogViewHolder?.let { DialogViewHolder(it, AppUpdateDialogHandler(this)).bind(AppUpdateDialogDataMapper.withDefaults(initModel?.dialogData, initModel?.updateType)) }
        dialogViewHolder?.setOnClickListener(SnippetClickListener(1))
        container?.setOnClickListener(ActionDispatchClickListener(this, 29))

        if (initModel?.updateType == InAppUpdateType.IMMEDIATE) {
            window.decorView.setBackgroundColor(AtomicInitHolder.getColor(R.color.sushi_white))
        }

        // An immediate prompt clears the stored flexible popup time, while any other case,
        // including a null model, saves it.
        if (initModel?.updateType == InAppUpdateType.IMMEDIATE) {
            clearFlexiblePopupShownTime()
        } else {
            saveFlexiblePopupShownTime()
        }
    }

    override fun onDestroy() {
        appUpdateCommunicator.logEvent("APP_UPDATE_ACTIVITY_DISMISSED")
        super.onDestroy()
    }

    /**
     * Serializable so it can travel as an intent extra; dialogData's runtime class must also be
     * serializable for the extra to be written.
     */
    data class InitModel(
        val updateType: InAppUpdateType,
        val dialogData: AlertData?,
        val updateSource: String,
    ) : Serializable

    companion object {
        fun createIntent(context: Activity, initModel: InitModel): Intent =
            Intent(context, AppUpdateDialogActivity::class.java).apply {
                putExtra("in_app_update_data", initModel)
                // With CLEAR_TOP and SINGLE_TOP, an instance of this activity already in the task
                // is reused and receives the new intent instead of a second copy being created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
    }
}

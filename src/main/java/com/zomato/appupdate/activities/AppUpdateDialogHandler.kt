/*
 * Routes the update dialog's button clicks: the positive button first requests the in-app update
 * for the dialog's type with source UPDATE_ACTIVITY, then every button closes through
 * onBackPressed; a missing model or type skips only the request.
 */
package com.zomato.appupdate.activities

import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.DialogButtonClickListener

class AppUpdateDialogHandler(private val activity: AppUpdateDialogActivity) : DialogButtonClickListener {

    override fun onNegativeButtonClicked(data: ButtonData) {
        activity.onBackPressed()
    }

    override fun onPositiveButtonClicked(data: ButtonData) {
        activity.initModel?.updateType?.let { updateType ->
            InAppUpdateHelperImpl.triggerInAppUpdate(updateType, "UPDATE_ACTIVITY")
        }
        activity.onBackPressed()
    }

    override fun onNeutralButtonClicked(data: ButtonData) {
        activity.onBackPressed()
    }
}

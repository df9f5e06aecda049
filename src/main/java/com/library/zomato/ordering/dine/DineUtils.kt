package com.library.zomato.ordering.dine

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.dialog.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.action.AlertActionData

/** Helpers shared by the dine-in pages. */
object DineUtils {

    /** The spacing of a list item, in px on each side. */
    @JvmStatic
    fun getSpacingConfiguration(left: Int, right: Int, top: Int, bottom: Int): SpacingConfiguration =
        SpacingConfiguration(left, right, top, bottom)

    /** The overlay of a page whose content has loaded: none, the content shows. */
    @JvmStatic
    fun getOverlayData(): NitroOverlayData = NitroOverlayData.Builder()
        .shouldShowContent(true)
        .build().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NONE }

    /** The no-content error overlay over the page; its retry button runs [onRetry]. */
    @JvmStatic
    fun getErrorOverlayData(onRetry: () -> Unit): NitroOverlayData = NitroOverlayData.Builder()
        .shouldShowContent(true)
        .build().apply {
            overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW
            ncvType = 1
            ncvRefreshClickListener = View.OnClickListener { onRetry() }
        }

    /**
     * Shows [alert] over [activity]: its title, message and positive button ("OK" when it names none), and a
     * negative button only when the alert has one; [listener] hears the taps.
     */
    @JvmStatic
    fun showAlertDialog(activity: Activity, alert: AlertActionData, onPositive: () -> Unit) {
        showAlert(activity, alert, object : AlertDialogHelper.DialogClickListener {
            override fun onPositiveButtonClicked(dialog: AlertDialogHelper?) {
                dialog?.dismiss()
                onPositive()
            }

            override fun onNegativeButtonClicked(dialog: AlertDialogHelper?) {
                dialog?.dismiss()
            }
        })
    }

    @JvmStatic
    fun showAlert(activity: Activity, alert: AlertActionData, listener: AlertDialogHelper.DialogClickListener?) {
        AlertDialogHelper.Builder(activity)
            .setTitle(alert.title)
            .setMessage(alert.message)
            .setPositiveButtonText(alert.postivedialogActionItem?.text ?: ResourceUtils.getString(R.string.small_ok))
            .apply {
                if (alert.negativedialogActionItem != null) {
                    setNegativeButtonText(alert.negativedialogActionItem.text ?: ResourceUtils.getString(R.string.cancel))
                }
            }
            .setDialogClickListener(listener)
            .show()
    }
}

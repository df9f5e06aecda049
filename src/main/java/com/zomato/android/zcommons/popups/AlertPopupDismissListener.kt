package com.zomato.android.zcommons.popups

import android.content.DialogInterface
import io.perfmark.AppHolder

class AlertPopupDismissListener(
    val customAlertPopupData: CustomAlertPopupData,
    val dismissCallback: BaseAlertPopupUtils.AlertPopupCallback?
) : DialogInterface.OnDismissListener {
    /**
     * Tracking runs only when AppHolder.atomicProvider is set; the callback runs either way.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        AppHolder.atomicProvider?.let {
            it.getTracker().trackEvent(customAlertPopupData, "page_dismiss")
        }
        dismissCallback?.onDismissed()
    }

}

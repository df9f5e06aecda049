package com.zomato.android.zcommons.popups

import android.content.DialogInterface
import io.perfmark.c_2

class AlertPopupDismissListener(
    val customAlertPopupData: CustomAlertPopupData,
    val dismissCallback: BaseAlertPopupUtils.AlertPopupCallback?
) : DialogInterface.OnDismissListener {
    /**
     * Tracking runs only when c_2.c is set; the callback runs either way.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        c_2.c?.let {
            it.getTracker().trackEvent(customAlertPopupData, "page_dismiss")
        }
        dismissCallback?.onDismissed()
    }

}

package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Helpers of the commons kit's alert popups (CustomAlertPopupData). */
object BaseAlertPopupUtils {

    /** Told what became of an alert popup: a button tapped, or the popup dismissed. */
    interface AlertPopupCallback {
        fun onPositiveButtonClick()

        fun onNegativeButtonClick()

        fun onDismiss()

        /** The popup's dismiss listeners call this name; it is the same event as onDismiss. */
        fun onDismissed() = onDismiss()
    }

    /**
     * Shows [alertData] as an alert dialog over [activity], or over [context] when that is an activity
     * (a popup button's "custom_alert" action); [callback] hears when it closes. Nothing shows without one.
     */
    @JvmStatic
    fun showCustomAlert(commonsKitTag: String, context: Context, activity: Activity?, alertData: AlertData, callback: AlertPopupCallback?) {
        AtomicViewUtils.showAlertDialog(alertData, activity ?: context as? Activity) { callback?.onDismissed() }
    }
}

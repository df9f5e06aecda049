package com.zomato.android.zcommons.popups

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
}

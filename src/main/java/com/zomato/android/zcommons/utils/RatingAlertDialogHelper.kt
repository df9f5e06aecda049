package com.zomato.android.zcommons.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows the app-rating prompt. */
object RatingAlertDialogHelper {

    /** Shows [alertData] as a dialog; [onDismiss] runs when it is closed. Nothing shows without data or an activity. */
    @JvmStatic
    fun show(alertData: AlertData?, context: Context?, onDismiss: () -> Unit) {
        AtomicViewUtils.showAlertDialog(alertData ?: return, AtomicViewUtils.findActivity(context), onDismiss)
    }
}

package com.zomato.ui.atomiclib.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Server-driven alert popups. */
object AlertPopupUtils {

    /**
     * Shows [alertData]'s title, message and buttons over [activity] (nothing once it is finishing);
     * the positive button runs [onPositiveAction], the negative one only closes the popup.
     */
    @JvmStatic
    fun showAlert(alertData: AlertData, activity: Activity?, onPositiveAction: () -> Unit) {
        val live = AtomicViewUtils.getValidatedActivityOrNull(activity) ?: return
        AlertDialog.Builder(live)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text)
            .setCancelable(alertData.isBlocking != true)
            .setPositiveButton(alertData.positiveAction?.text) { _, _ -> onPositiveAction() }
            .setNegativeButton(alertData.negativeAction?.text, null)
            .show()
    }
}

/**
 * Shows [alertData]'s title, message and buttons over [activity] (nothing once it is finishing); a tap on
 * either button closes the popup and hands that button to [onButtonClick].
 */
fun showCommonDialog(alertData: AlertData?, activity: Activity?, onButtonClick: (ButtonData?) -> Unit) {
    alertData ?: return
    val live = AtomicViewUtils.getValidatedActivityOrNull(activity) ?: return
    AlertDialog.Builder(live)
        .setTitle(alertData.title?.text)
        .setMessage(alertData.message?.text)
        .setCancelable(alertData.isBlocking != true)
        .setPositiveButton(alertData.positiveAction?.text) { _, _ -> onButtonClick(alertData.positiveAction) }
        .setNegativeButton(alertData.negativeAction?.text) { _, _ -> onButtonClick(alertData.negativeAction) }
        .show()
}

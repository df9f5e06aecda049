package com.zomato.ui.atomiclib.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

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

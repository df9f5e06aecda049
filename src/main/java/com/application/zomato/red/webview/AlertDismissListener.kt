package com.application.zomato.red.webview

import android.content.DialogInterface
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.ui.atomiclib.data.AlertData

/**
 * Runs when a server-driven alert closes. Kind 1 (the ordering alert popup) tracks the alert's
 * dismissal, as its impression was tracked when it was shown.
 */
class AlertDismissListener(private val alertData: AlertData?, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> OrderingUikitTracker.trackEvent(alertData, "dismiss")
        }
    }
}

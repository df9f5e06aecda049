/*
 * Bridges taps on an alert's buttons to an AlertDialogUtils.AlertActionListener, which may be
 * null. Each tap dismisses the dialog, logs a "tap" event for the button, and passes the button's
 * click action to the listener.
 */
package com.library.zomato.ordering.utils

import androidx.appcompat.app.AlertDialog
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.ButtonTapListener

class AlertButtonClickListener(val dialog: AlertDialog, val listener: AlertDialogUtils.AlertActionListener?) : ButtonTapListener {
    override fun onTap(data: ButtonData?) {
        // Dismissing first closes the dialog whatever the listener later does with the action.
        dialog.dismiss()
        OrderingUikitTracker.trackAtomicSnippet(data, "tap", null, null, null)
        listener?.resolveAction(data?.clickAction)
    }

    override fun onLinkTap(data: ButtonData?) {
        dialog.dismiss()
        OrderingUikitTracker.trackAtomicSnippet(data, "tap", null, null, null)
        listener?.resolveAction(data?.clickAction)
    }

    override fun onConfirmTap(data: ButtonData?) {
        dialog.dismiss()
        OrderingUikitTracker.trackAtomicSnippet(data, "tap", null, null, null)
        // Only the confirm path calls onTapped, and it does so before resolveAction.
        listener?.onTapped()
        listener?.resolveAction(data?.clickAction)
    }
}

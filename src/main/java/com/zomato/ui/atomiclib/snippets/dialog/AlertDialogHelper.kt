/*
 * Wraps a platform AlertDialog built by the nested Builder: the set calls record title, message,
 * button texts and listener, and show builds, wires and displays the dialog in one go, returning a
 * handle with dismiss and setCancelable.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.app.AlertDialog
import android.content.Context

/** A title, a message and up to two buttons; the buttons report to a [DialogClickListener], which decides whether it closes. */
class AlertDialogHelper private constructor(private val dialog: AlertDialog) {

    /**
     * Both callbacks receive the helper so the listener can dismiss it.
     */
    interface DialogClickListener {
        fun onPositiveButtonClicked(dialog: AlertDialogHelper?)
        fun onNegativeButtonClicked(dialog: AlertDialogHelper?)
    }

    fun dismiss() = dialog.dismiss()

    fun setCancelable(cancelable: Boolean) = dialog.setCancelable(cancelable)

    class Builder(private val context: Context?) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveButtonText: CharSequence? = null
        private var negativeButtonText: CharSequence? = null
        private var listener: DialogClickListener? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setPositiveButtonText(text: CharSequence?) = apply { positiveButtonText = text }
        fun setNegativeButtonText(text: CharSequence?) = apply { negativeButtonText = text }
        fun setDialogClickListener(listener: DialogClickListener?) = apply { this.listener = listener }

        /** Shows the dialog; a button appears only when it has a text. */
        fun show(): AlertDialogHelper {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            positiveButtonText?.let { builder.setPositiveButton(it, null) }
            negativeButtonText?.let { builder.setNegativeButton(it, null) }
            val dialog = builder.create()
            // The helper is created before the show listener so the click lambdas can pass it on.
            val helper = AlertDialogHelper(dialog)
            // The buttons exist only once the dialog is shown, so their click handlers are
            // replaced here; this also drops the default dismiss on click, leaving closing to the
            // listener.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { listener?.onPositiveButtonClicked(helper) }
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { listener?.onNegativeButtonClicked(helper) }
            }
            dialog.show()
            return helper
        }
    }
}

package com.zomato.ui.atomiclib.snippets.dialog

import android.app.AlertDialog
import android.content.Context

/** A two-button alert; its buttons report to a [DialogClickListener], which decides whether it closes. */
class CustomAlertDialog private constructor(private val dialog: AlertDialog) {

    interface DialogClickListener {
        fun onPositiveButtonClicked(dialog: CustomAlertDialog?)
        fun onNegativeButtonClicked(dialog: CustomAlertDialog?)
    }

    fun dismiss() = dialog.dismiss()

    class AlertDialogBuilder(private val context: Context?) {
        var title: CharSequence? = null
        var positiveButtonText: CharSequence? = null
        var negativeButtonText: CharSequence? = null
        var dialogClickListener: DialogClickListener? = null

        /** Shows the dialog; with no context nothing shows and null comes back. */
        fun show(): CustomAlertDialog? {
            val dialog = AlertDialog.Builder(context ?: return null)
                .setTitle(title)
                .setPositiveButton(positiveButtonText, null)
                .setNegativeButton(negativeButtonText, null)
                .create()
            val customDialog = CustomAlertDialog(dialog)
            dialog.setOnShowListener {
                // The buttons close the dialog only through the listener.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { dialogClickListener?.onPositiveButtonClicked(customDialog) }
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { dialogClickListener?.onNegativeButtonClicked(customDialog) }
            }
            dialog.show()
            return customDialog
        }
    }
}

package com.zomato.ui.atomiclib.snippets.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** The kit's yes/no alert: a title, a message and two buttons whose taps go to a [DialogListener]. */
class ZAlertDialog private constructor(context: Context) : AlertDialog(context) {

    /** Told which button was tapped; the dialog is handed in to be dismissed or kept. */
    interface DialogListener {
        fun onPositiveButtonClicked(dialog: ZAlertDialog)
        fun onNegativeButtonClicked(dialog: ZAlertDialog)
    }

    class AlertDialogBuilder(private val context: Context?) {
        var title: String? = null
        var message: String? = null
        var positiveButtonText: String? = null
        var negativeButtonText: String? = null
        var listener: DialogListener? = null

        /** The same listener as [listener]. */
        var dialogClickListener: DialogListener?
            get() = listener
            set(value) {
                listener = value
            }

        /** The same as [positiveButtonText], [negativeButtonText] and [listener], under the names some pages use. */
        var positiveText: String?
            get() = positiveButtonText
            set(value) {
                positiveButtonText = value
            }
        var negativeText: String?
            get() = negativeButtonText
            set(value) {
                negativeButtonText = value
            }
        var dialogListener: DialogListener?
            get() = listener
            set(value) {
                listener = value
            }

        /** Builds the dialog and shows it; a button without text is left out. */
        fun show(): ZAlertDialog {
            val dialog = ZAlertDialog(requireNotNull(context))
            dialog.setTitle(title)
            dialog.setMessage(message)
            positiveButtonText?.let { text ->
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, text) { _, _ -> listener?.onPositiveButtonClicked(dialog) }
            }
            negativeButtonText?.let { text ->
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text) { _, _ -> listener?.onNegativeButtonClicked(dialog) }
            }
            dialog.show()
            return dialog
        }
    }
}

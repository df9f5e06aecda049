package com.zomato.ui.atomiclib.snippets.dialog

import android.app.Dialog
import android.content.Context

/** The kit's dialog with a positive and a negative button; [DialogActionListener] is told which one was tapped. */
open class ZCustomDialog(context: Context) : Dialog(context) {

    interface DialogActionListener {
        fun onPositiveButtonClicked(zCustomDialog: ZCustomDialog)
        fun onNegativeButtonClicked(zCustomDialog: ZCustomDialog)
    }
}

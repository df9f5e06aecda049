/*
 * Builds its layout in onCreate, a vertical column of the message and two buttons, and hands each
 * button's tap to the listener together with the dialog itself.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** A confirmation dialog: a message with a positive and a negative button, both handed to its [ActionListener]. */
class ActionDialog(
    context: Context,
    private val message: CharSequence?,
    private val positiveText: CharSequence,
    private val negativeText: CharSequence,
    private val listener: ActionListener
) : Dialog(context) {

    /**
     * Neither button dismisses the dialog here; the listener gets the dialog so it can dismiss it.
     */
    interface ActionListener {
        fun onPositiveClick(dialog: ActionDialog)

        fun onNegativeClick(dialog: ActionDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = message })
            addView(Button(context).apply {
                text = positiveText
                // this@ActionDialog is needed because a plain this inside apply is the Button.
                setOnClickListener { listener.onPositiveClick(this@ActionDialog) }
            })
            addView(Button(context).apply {
                text = negativeText
                setOnClickListener { listener.onNegativeClick(this@ActionDialog) }
            })
        })
    }
}

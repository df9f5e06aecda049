/*
 * Shows a message and a button side by side; setData fills both and wires the button's tap.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A message with a button; a tap on the button hands its action to [interaction]. */
class ActionSnippet(context: Context, var interaction: ActionSnippetListener? = null) : LinearLayout(context) {
    private val messageView = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives the message whatever width the button leaves.
        addView(messageView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
    }

    fun setData(data: ToastType2ActionData?) {
        messageView.setData(data?.title)
        button.setButtonData(data?.button)
        // interaction is read at tap time, so a listener set later still applies; with null data,
        // button or clickAction the tap does nothing.
        button.setOnClickListener { data?.button?.clickAction?.let { interaction?.handleButtonClickInteraction(it) } }
    }

    interface ActionSnippetListener {
        fun handleButtonClickInteraction(actionItemData: ActionItemData)
    }
}

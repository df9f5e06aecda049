package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A delivery instruction row in a list; a tap on its button goes to [interaction] and the row is redrawn. */
class InstructionsV1ViewHolder(
    itemView: View,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onInstructionButtonClicked(data: CartDeliveryInstructionData?, clickAction: ActionItemData?)
    }

    var data: CartDeliveryInstructionData? = null
        private set

    fun bind(data: CartDeliveryInstructionData?) {
        this.data = data
        updateViews()
    }

    /** Redraws the row from its data: its title, checked while selected. */
    fun updateViews() {
        (itemView as? CheckedTextView)?.let {
            it.text = data?.title?.text
            it.isChecked = data?.isSelected == true
        }
    }
}

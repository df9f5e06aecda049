package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher

/** A list row showing a cart delivery instruction; a tap hands the instruction to [listener]. */
class CartDeliveryInstructionHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData?)
    }

    fun bind(data: CartDeliveryInstructionData?) {
        itemView.setOnClickListener(ClickDispatcher(1, this, data))
    }
}

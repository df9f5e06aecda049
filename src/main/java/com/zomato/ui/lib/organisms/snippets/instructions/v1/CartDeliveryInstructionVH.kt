package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A delivery instruction row of the cart; its button's action goes to [interaction]. */
class CartDeliveryInstructionVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onInstructionActionClicked(data: CartDeliveryInstructionData, actionItemData: ActionItemData)
    }
}

package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A past order's item card; a tap goes to [interaction] with the order and the card's position. */
class OrderItemCardViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onOrderItemClicked(tabId: String?, position: Int)
    }
}

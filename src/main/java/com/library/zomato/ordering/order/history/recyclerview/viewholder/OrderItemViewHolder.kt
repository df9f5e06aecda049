package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter

/** A past order's row in the order history; a tap goes to [interaction] with the row's position. */
class OrderItemViewHolder(itemView: View, val interaction: OrderHistoryAdapter.ItemInteraction?) : RecyclerView.ViewHolder(itemView)

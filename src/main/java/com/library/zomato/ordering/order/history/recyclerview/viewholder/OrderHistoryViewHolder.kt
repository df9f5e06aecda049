package com.library.zomato.ordering.order.history.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A card of the past-orders list. */
class OrderHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

package com.library.zomato.ordering.order.ordersummary.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the order summary list. */
open class OrderSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

package com.library.zomato.ordering.crystal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The refund row of the order-tracking page; [callback] hears it. */
class CrystalRefundViewHolder(itemView: View, val callback: Callback?) : RecyclerView.ViewHolder(itemView) {

    interface Callback
}

package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that opens or closes its section; a tap goes to [listener] with the row's position. */
class CollapsibleViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCollapsibleItemClicked(position: Int)
    }

    /** The row's position in its adapter. */
    val item: Int get() = adapterPosition
}

package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView

/** A list row holding a snapping carousel ([recyclerView]). */
open class BaseHorizontalListSnapViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {
    val layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
}


package com.application.zomato.tabbed.ui

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.recyclerview.BetterAdapter
import com.zomato.ui.atomiclib.utils.rv.BaseRecyclerViewHolder

/**
 * A list whose rows come page by page: [items] holds the rows loaded so far, each drawn by the view
 * type it names.
 */
abstract class PagedAdapter : RecyclerView.Adapter<BaseRecyclerViewHolder<*, *>>() {

    val items: MutableList<BetterAdapter.Item> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*, *>, position: Int) {
        (holder as BaseRecyclerViewHolder<*, Any>).bind(items[position])
    }
}

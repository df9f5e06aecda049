package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

/** A page's load-more hook for its list: asked near the end of the list whether there is more, and to load it. */
abstract class SimpleUniversalLoadMoreProvider : UniversalAdapter.LoadMoreListener {
    abstract fun hasMoreData(): Boolean

    abstract fun onLoadMore(payload: Any?)

    abstract fun getLoadMoreView(context: Context): LoadMoreViewHolder

    /** Items in a page: the next page is asked for when this many or fewer are left below. */
    abstract val size: Int

    override fun getLoadMoreThreshold(): Int = size

    override fun hasMoreItems(): Boolean = hasMoreData()

    override fun loadMore(payload: Any?) = onLoadMore(payload)
}

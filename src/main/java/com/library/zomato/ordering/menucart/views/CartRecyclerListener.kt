package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling of the full-page cart's list: the restaurant header shows expanded only while the list is at its
 * top (scroll state 1 once it has moved off it).
 */
class CartRecyclerListener(private val fragment: CartFullPageFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val atTop = !recyclerView.canScrollVertically(-1)
        fragment.updateHeaderVisibility(if (atTop) 0 else 1, atTop)
    }
}

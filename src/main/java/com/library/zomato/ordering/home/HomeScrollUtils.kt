package com.library.zomato.ordering.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolling helpers of the home list. */
object HomeScrollUtils {

    /**
     * Puts the item at [position] at [offset] pixels from the list's top (a negative offset leaves
     * part of it above the top); a list without a linear layout only scrolls the item into view.
     */
    @JvmStatic
    fun scrollToPositionWithOffset(recyclerView: RecyclerView, position: Int, offset: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, offset)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }
}

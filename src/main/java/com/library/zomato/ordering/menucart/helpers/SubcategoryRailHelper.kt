package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The menu's subcategory rail ([railAdapter] in [railRecyclerView]): the selected subcategory is kept in sight. */
class SubcategoryRailHelper(val railAdapter: UniversalAdapter, val railRecyclerView: RecyclerView?) {
    /** The item at [position] became selected: the rail scrolls to it, smoothly when [smoothScroll]. */
    fun onItemSelected(position: Int, smoothScroll: Boolean) {
        if (smoothScroll) railRecyclerView?.smoothScrollToPosition(position) else railRecyclerView?.scrollToPosition(position)
    }
}

package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a sideways drag of the search-and-filter row's chips to the chips: once the finger moves,
 * the list that holds the row is asked not to take the gesture over.
 */
class FilterRecyclerViewListener(private val holder: SearchFilterViewHolder) : RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_MOVE) {
            holder.itemView.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}

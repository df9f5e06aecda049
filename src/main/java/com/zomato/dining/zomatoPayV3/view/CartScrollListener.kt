package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** Scrolling the pay cart's list takes the focus (and the keyboard) off the amount field. */
class CartScrollListener(private val fragment: Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.isAdded) {
            fragment.view?.findFocus()?.clearFocus()
            recyclerView.invalidateItemDecorations()
        }
    }
}

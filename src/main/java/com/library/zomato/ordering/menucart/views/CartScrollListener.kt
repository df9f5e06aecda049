package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView

/** The keyboard of the cart action sheet goes away as soon as the user drags its list. */
class CartScrollListener(private val sheet: CartActionBottomSheet) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) sheet.hideKeyboard()
    }
}

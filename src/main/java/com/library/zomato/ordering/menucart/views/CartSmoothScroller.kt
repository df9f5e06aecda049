package com.library.zomato.ordering.menucart.views

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a cart list until the target row stands at the top. */
class CartSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

package com.zomato.sushilib.organisms.stacks

import androidx.core.widget.NestedScrollView

/** Follows the scroll view under a stack of pages: [scrollY] is how far it has scrolled, and [listener] hears each change. */
class StackScrollHandler(private val listener: ((Int) -> Unit)? = null) {
    var scrollY = 0

    companion object {
        @JvmStatic
        fun onScrollChanged(handler: StackScrollHandler, view: NestedScrollView) {
            handler.scrollY = view.scrollY
            handler.listener?.invoke(view.scrollY)
        }
    }
}

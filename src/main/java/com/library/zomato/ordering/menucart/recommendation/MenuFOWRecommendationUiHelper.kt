package com.library.zomato.ordering.menucart.recommendation

import java.lang.ref.WeakReference

/**
 * Scrolls the menu to a recommended item and tells the page about it: first that a scroll was
 * asked for, then the position it smooth-scrolls to.
 */
class MenuFOWRecommendationUiHelper(listener: Listener?) {

    interface Listener {
        fun onScrollRequested()
        fun onScrollToPosition(position: Int)
    }

    val listenerRef: WeakReference<Listener>? = listener?.let { WeakReference(it) }
}

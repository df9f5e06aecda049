/*
 * Scrolls the fragment's list to a position with the offset negated and truncated, for example
 * 120.7 becomes -120; it does nothing without a list.
 */
package com.library.zomato.ordering.home

class ScrollAfterLayoutRunnable(
    val fragment: HomeListFragment,
    val position: Int?,
    val offset: Float
) : Runnable {
    override fun run() {
        fragment.recyclerView?.let { HomeScrollUtils.scrollToPositionWithOffset(it, position!!, -offset.toInt()) }
    }
}

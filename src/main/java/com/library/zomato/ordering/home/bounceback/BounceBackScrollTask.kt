package com.library.zomato.ordering.home.bounceback

import com.library.zomato.ordering.home.HomeScrollUtils

/** Scrolls [manager]'s list to [position], [offset] px of the row left above the top (no position: nothing). */
class BounceBackScrollTask(
    private val manager: BounceBackManagerImpl,
    private val position: Int?,
    private val offset: Float,
) : Runnable {
    override fun run() {
        val list = manager.recyclerView ?: return
        HomeScrollUtils.scrollToPositionWithOffset(list, position ?: return, -offset.toInt())
    }
}

package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.LinearLayoutManager

/** Brings [position] to the start of the carousel of [manager] (none: nothing happens). */
class ScrollRunnable(private val manager: LinearLayoutManager?, private val position: Int) : Runnable {
    override fun run() {
        manager?.scrollToPositionWithOffset(position, 0)
    }
}

/*
 * Builds a scroll listener that remembers which positions were completely visible the last time
 * scrolling settled. Each time it settles again, only the positions that entered or left that
 * range get a CompletelyVisiblePayload.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload

/**
 * A scroll listener that, when a list stops, sends a [CompletelyVisiblePayload] to each item that became completely
 * visible (true) or stopped being so (false).
 */
fun getRvCompletelyVisibleDetectorScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    // Kept inside this one listener object, so each list needs its own listener from a fresh call.
    private var visible: IntRange = IntRange.EMPTY

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the settled state counts; drag and fling steps are ignored.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // With any other layout manager or adapter the listener does nothing.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? UniversalAdapter ?: return
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        // The manager reports -1 when no item is fully visible; the empty range then marks every
        // previously visible item as left.
        val now = if (first < 0 || last < 0) IntRange.EMPTY else first..last
        (visible - now).forEach { adapter.notifyChangedAt(it, CompletelyVisiblePayload(false)) }
        (now - visible).forEach { adapter.notifyChangedAt(it, CompletelyVisiblePayload(true)) }
        // Saved only after both rounds of notices have compared against the old range. Example:
        // going from 2..5 to 4..7 sends false to 2 and 3 and true to 6 and 7.
        visible = now
    }
}

/*
 * Works out a scroll offset from the bound item's height and then schedules
 * ScrollAfterLayoutRunnable on the fragment's handler after the action's delay.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.data.action.ScrollToItemActionData

class ScrollToItemRunnable(
    val holder : RecyclerView.ViewHolder,
    val scrollData: ScrollToItemActionData,
    val fragment: HomeListFragment,
    val position: Int?
) : Runnable {

    /**
     * The delay is in seconds and is multiplied by 1000, so 2 becomes 2000 ms; a null delay posts
     * with no wait, and a null handler schedules nothing.
     */
    override fun run() {
        val offset = holder.itemView.height * (scrollData.visibleViewPercentagePostScroll ?: 0f)
        // For example, a 400 px item with visibleViewPercentagePostScroll 0.5 gives 200, minus the
        // size_40 dimension in pixels. A null fraction gives 0, which leaves a negative offset.
        val offsetInPx = offset - ResourceUtils.getDimensionPixelSize(R.dimen.size_40)

        // Delay is given in seconds
        fragment.handler?.postDelayed(ScrollAfterLayoutRunnable(fragment, position, offsetInPx),
            (scrollData.delay?.times(1000)?.toLong())
            ?: 0L)
    }
}

package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.source.dash.DelegatingRunnable

/** A menu row whose pager moves on one page at each scheduled step, starting over at the page limit. */
class AutoScrollCarouselVH(itemView: View, val viewPager: ViewPager?) : RecyclerView.ViewHolder(itemView) {

    /** The page shown now. */
    var currentPosition: Int = 0

    private val autoScrollStep = Runnable {
        DelegatingRunnable(this, 14).run()
        scheduleAutoScroll()
    }

    /** Moves on to the next page after the auto-scroll interval, and so on while the row is attached. */
    fun scheduleAutoScroll() {
        itemView.removeCallbacks(autoScrollStep)
        itemView.postDelayed(autoScrollStep, AUTO_SCROLL_MS)
    }

    companion object {
        private const val AUTO_SCROLL_MS = 3000L
    }
}

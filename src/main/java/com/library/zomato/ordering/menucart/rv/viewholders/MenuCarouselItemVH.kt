package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.source.dash.DelegatingRunnable

/**
 * A menu row that pages through [carouselItems] in [carousel] by itself: each scheduled step shows the next
 * page (the first again after the last) and remembers it in [model].
 */
class MenuCarouselItemVH(itemView: View, val carousel: ViewPager) : RecyclerView.ViewHolder(itemView) {

    /** The row's data: the page the carousel shows now. */
    class Model(val items: List<Any>, var carouselCurrentPosition: Int = 0)

    var model: Model? = null
    val carouselItems: List<Any>
        get() = model?.items.orEmpty()

    fun bind(data: Model?) {
        itemView.removeCallbacks(autoScrollStep)
        model = data
        carousel.setCurrentItem(data?.carouselCurrentPosition ?: 0, false)
        scheduleAutoScroll()
    }

    private val autoScrollStep = DelegatingRunnable(this, 13)

    /** Shows the next page after the auto-scroll interval. */
    fun scheduleAutoScroll() {
        itemView.removeCallbacks(autoScrollStep)
        itemView.postDelayed(autoScrollStep, AUTO_SCROLL_MS)
    }

    companion object {
        private const val AUTO_SCROLL_MS = 3000L
    }
}

/*
 * Handles page changes of a PromoCarouselView's ViewPager by updating the carousel's shared state:
 * current position, auto-scroll, impression tracking, the "n/size" label, the highlighted dot and
 * the selected promo. The raw pager position is reduced with modulo to an item index, so positions
 * past the item count map back onto real items. Every item lookup goes through
 * CommonsHelper.safeGet with that index.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.OrderPromo
import com.zomato.commons.helpers.CommonsHelper

class PromoCarouselPageChangeListener(val carouselView: PromoCarouselView) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        // Maps the raw position onto the adapter's item count; for example, position 7 with 3
        // items gives index 1.
        val pageStage: Int = position % carouselView.pagerAdapter.items.size
        carouselView.currentPosition = position
        // Stops a running timer only when the data disables auto-scroll; with null carouselData
        // the timer is left running.
        if (carouselView.autoScrollTimer != null) {
            val carouselData = carouselView.carouselData
            if (carouselData != null && !carouselData.autoScrollEnabled) {
                carouselView.stopAutoScroll()
            }
        }

        val data: MenuPromoV4Data? = carouselView.carouselData?.items?.let {
            CommonsHelper.safeGet(pageStage, it) as MenuPromoV4Data?
        }

        // Tracks an impression only for an item that is not yet flagged isTracked.
        if (data != null && !data.isTracked) {
            carouselView.trackPromoImpression(pageStage)
        }

        // The index is zero-based and the label one-based: index 1 of 3 items shows "2/3". Size
        // falls back to 1 when items are missing.
        val displayPosition: Int = pageStage + 1
        val size: Int = carouselView.carouselData?.items?.size ?: 1
        carouselView.pageIndicatorText?.text = "$displayPosition/$size"

        // The first-page check comes first, so with a single item (position 1, size 1) the first
        // branch runs.
        if (displayPosition == 1) {
            carouselView.dotIndicator?.highlightDot(1)
        } else if (displayPosition == size) {
            carouselView.dotIndicator?.highlightDot(3)
        } else {
            carouselView.dotIndicator?.highlightDot(2)
        }

        val rankedItem: MenuPromoV4Data? = carouselView.carouselData?.items?.let {
            CommonsHelper.safeGet(pageStage, it) as MenuPromoV4Data?
        }
        val rankedPromo: OrderPromo? = rankedItem?.promo

        // Receives null when no item exists at the index.
        PromoCarouselView.updateSelectedPromo(carouselView, rankedPromo)
    }

    override fun onPageScrolled(position: Int, offset: Float, pages: Int) {
    }
}

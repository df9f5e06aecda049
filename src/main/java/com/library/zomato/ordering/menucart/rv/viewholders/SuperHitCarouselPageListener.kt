/*
 * Reacts to each page change of a SuperHitCarouselVH. It restarts or stops auto-scroll based on
 * the carousel data and reattaches the pager indicator at page 0 when a reset is pending. It also
 * reports the first view of each item to the carousel's interaction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.viewpager.widget.ViewPager

import com.zomato.ui.atomiclib.utils.getItemOrNull

class SuperHitCarouselPageListener(val carousel: SuperHitCarouselVH): ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {

        if (carousel.carouselData?.autoScrollEnabled == true) {
            carousel.startAutoScroll(true)
        } else {
            carousel.stopAutoScroll()
        }

        if (carousel.isIndicatorResetPending) {
            carousel.viewPager?.let { viewPager ->
                carousel.pagerIndicator?.attachToViewPager(viewPager, 0)
                // The flag is cleared only when a viewPager exists, so a pending reset waits for a
                // later page selection.
                carousel.isIndicatorResetPending = false
            }
        }

        carousel.carouselData?.items?.let { getItemOrNull(position, it) }?.let { item ->
            if (!item.isTracked) {
                // The item is marked before the callback, so it is reported at most once while its
                // isTracked flag stays set.
                item.isTracked = true
                carousel.interaction.onSuperHitCarouselItemViewed(
                    carousel.carouselData?.items?.let { getItemOrNull(position, it) },
                    carousel.carouselData?.items?.let { getItemOrNull(position, it) }?.source)
            }
        }
    }
}

/*
 * Runnable carrying one of two jobs, chosen by its constructor. Given an adapter and position, it
 * starts pagination and appends a footer when that position is near the list end. Given a carousel
 * snippet and position, it prepares and prefetches the images of the neighbouring cards. target
 * holds either object, and kind decides which cast run performs.
 */
package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15
import com.zomato.ui.lib.utils.MediaUtils

class PrefetchTask : Runnable {

    constructor(adapter: UniversalAdapter, position: Int) {
        this.kind = Kind.PAGINATION
        this.target = adapter
        this.position = position
    }

    constructor(position: Int, data: ResCardCarouselSnippet15) {
        this.kind = Kind.IMAGES_PREFETCHING
        this.target = data
        this.position = position
    }

    private val target: Any
    private val kind: Kind
    private val position: Int

    override fun run() {
        when (kind) {
            Kind.PAGINATION -> {
                val adapter = target as UniversalAdapter
                // The threshold defaults to 4 without a listener; with 20 items and position 16,
                // 20 - 16 = 4 <= 4, so loading may start.
                val num = adapter.loadMoreListener?.getLoadMoreThreshold() ?: 4
                adapter.loadMoreListener
                    ?.takeIf { adapter.itemCount - position <= num && it.hasMoreItems() }
                    ?.takeIf { adapter.loadMoreRequestState == UniversalAdapter.LoadMoreRequestState.FINISHED }
                    ?.let {
                        // Loading starts only when more items exist and no request is in flight;
                        // setting STARTED before loadMore makes a later run skip it until the
                        // state returns to FINISHED.
                        adapter.updateLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.STARTED)
                        it.loadMore(null)
                    }
                val footerListener = adapter.footerListener
                // The footer check uses the same distance threshold and runs whether or not
                // loading was started above.
                if (footerListener != null && adapter.itemCount - position <= num && footerListener.isFooterEnabled() && adapter.footerListener != null) {
                    // Non-null only when the last item is already a footer
                    val footerCount = adapter.itemCount.takeIf { it > 0 }
                        ?.takeIf { adapter.getItem(it - 1) is UniversalFooterViewRenderer.FooterData }
                    // The footer is appended only when none is already last and the adapter does
                    // not hide it, which keeps repeated runs from stacking footers.
                    if (footerCount == null && !adapter.shouldHideFooter()) {
                        adapter.footerListener?.getFooterData()?.let {
                            adapter.addItem(adapter.items.size, it)
                        }
                    }
                }
            }
            Kind.IMAGES_PREFETCHING -> {
                val data = target as ResCardCarouselSnippet15
                // Only the cards at position - 1 and position + 1 are handled, each mapped through
                // getRealPosition before the media lookup.
                listOf(
                    position - 1,
                    position + 1
                ).forEach { newPosition: Int ->
                    val imageData = data.carouselData?.mediaCarousel
                        ?.let {
                            ListUtils.getItemSafe(data.getRealPosition(newPosition), it)
                        }
                        ?.mediaContent
                        ?.mediaData as? ImageData
                    imageData?.let {
                        MediaUtils.prepareImage(it, data.carouselData?.visibleCards ?: 1f, null)
                        MediaUtils.prefetchImage(it)
                    }
                }
            }
        }
    }
}

/**
 * Selects the branch in PrefetchTask.run; each constructor fixes one value.
 */
enum class Kind {
    PAGINATION,
    IMAGES_PREFETCHING,
}

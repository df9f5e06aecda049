/*
 * Runs one deferred UI action picked by kind. It casts target to the type that branch expects and
 * uses value as a state code, list position, margin or page index. The runnable holds only three
 * read-only properties, so any state it changes lives on the target or in the static helpers it
 * calls. The secondary constructor fixes kind at 10, which no numbered branch matches, so those
 * instances always reach the carousel preload in the else branch. A target of the wrong type makes
 * run throw at its cast, except in kind 7, whose nullable cast turns a null target into a no-op.
 */
package androidx.camera.view

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.c_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.daldelia.quickdelivery.databinding.FragmentProductListingCategoriesBinding
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingCategoriesFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingCategoryAction
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.DelayedActionHandler
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10PagerView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.RescardCarouselItemView
import com.zomato.zimageloader.ZImageLoader

/**
 * kind picks the branch in run, and what value means depends on that branch: a pixel margin in
 * kinds 4 and 8, an item or page position in most of the others.
 */
class ViewActionRunnable(val target: Any?, val value: Int, val kind: Int) : Runnable {
    /**
     * The argument order is swapped relative to the primary constructor, and kind is fixed at 10
     * so that run takes the else branch.
     */
    constructor(value: Int, target: RescardCarouselItemView) : this(target, value, 10)

    override fun run() {
        when (kind) {
            0 -> (target as d_2).b = value
            1 -> {
                // Kind 1 reads value as a code. -3 and -2 share a reset path, while -1 and 1 each
                // call two methods in a fixed order. Any other value, including 0, does nothing.
                val targetRun = (target as c_2.a_2).`this$0`
                when (value) {
                    -3, -2 -> {
                        // For -3, the shared reset below runs only when targetRun.d?.contentType equals 1;
                        // otherwise, including when d is null, only d(3) runs. For -2 the reset
                        // always runs.
                        if (value != -2 && targetRun.d?.contentType != 1) {
                            targetRun.d(3)
                            return
                        }
                        targetRun.b(0)
                        targetRun.d(2)
                    }
                    -1 ->
                        targetRun.let {
                            it.b(-1)
                            it.a()
                        }
                    1 ->
                        targetRun.let {
                            it.d(1)
                            it.b(1)
                        }
                }
            }
            // Kind 2 does nothing at all unless the fragment's lifecycle is at least STARTED, so a
            // post that lands after the fragment stops leaves the list and the handler untouched.
            2 -> (target as ProductListingCategoriesFragment)
                .let {
                    if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        val categoriesRv = (it.getViewBinding() as FragmentProductListingCategoriesBinding).categoriesRv
                        // value must lie in 0 until itemCount. With no layout manager the bound is 0, so
                        // every value is rejected.
                        if (value >= 0 && value < (categoriesRv.layoutManager?.itemCount ?: 0)) {
                            val manager = categoriesRv.layoutManager as? LinearLayoutManager
                            // scrollToPosition runs only when value is greater than the last visible position and the manager is a
                            // LinearLayoutManager.
                            if (manager != null && value > manager.findLastVisibleItemPosition()) {
                                // Example: with 20 items and positions 0 to 5 visible, value 9
                                // scrolls and value 3 does not. A position already on screen or
                                // above it never moves the list.
                                categoriesRv.layoutManager?.scrollToPosition(value)

                            }
                        }
                        // Any running animator is cancelled and cleared before the handler is
                        // given a new action for value and triggered. This step runs even when
                        // value failed the range check above.
                        it.viewAnimator?.let { animator ->
                            animator.cancel()
                            it.viewAnimator = null
                        }
                        (it.delayedActionHandler.value as DelayedActionHandler).action = ProductListingCategoryAction(it, value)
                        (it.delayedActionHandler.value as DelayedActionHandler).trigger()
                    }
                }
            // Kind 3 passes 300 and 120 unchanged to the helper. With no fab config or no recycler
            // view, nothing happens.
            3 ->
                (target as MenuFab).fabConfig?.recyclerView?.let { FragmentHelper.smoothScrollToPosition(it, value, 300, 120) }
            // Kind 4 sets the header parent's top margin to value and its other margins to 0. This
            // only applies when its params are CollapsingToolbarLayout params.
            4 -> (target as TvShowDetailActivity)
                .let {
                    (it.tvShowBottomSheetHeaderParent.layoutParams as? CollapsingToolbarLayout.LayoutParams)?.let { layoutParams ->
                        layoutParams.setMargins(0, value, 0, 0)
                        // The params are assigned back to the view so that the new margin takes
                        // effect in the next layout.
                        it.tvShowBottomSheetHeaderParent.layoutParams = layoutParams
                    }
                }
            // Kind 5 scrolls only while a new record is flagged. It prefers
            // maxAvailableRecordsPosition and falls back to value only when that position is null.
            5 ->
                (target as ChatWindow).let { chatWindow ->
                    if (chatWindow.isNewRecordAvailable) {
                        AtomicViewUtils.scrollToPosition(chatWindow.maxAvailableRecordsPosition ?: value, chatWindow)
                    }
                }
            // Kind 6 reads the activity only when the fragment is added, and skips the scroll if
            // the activity is missing, finishing or destroyed. An offset of 0 puts item value at
            // the list's start edge.
            6 -> (target as SaveAddressFragment)
                .let {
                    val activity = (if (it.isAdded) it else null)?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        (it.binding.recyclerView.layoutManager as? LinearLayoutManager)
                            ?.scrollToPositionWithOffset(value, 0)
                        (it.binding.recyclerView.layoutManager as? GridLayoutManager)
                            ?.scrollToPositionWithOffset(value, 0)
                    }
                }
            // A payload of true is sent here, while kind 7 in ViewTaskRunnable sends false for the
            // same adapter and position pattern.
            7 -> (target as RecyclerView.Adapter<*>?)
                ?.let { it.notifyItemChanged(value, CompletelyVisiblePayload(true)) }
            // Kind 8 replaces only the right margin with value and keeps the other three margins.
            // It is a no-op when anchorView is null or its params lack margins.
            8 -> (target as ZImageTextSnippetType10).let {
                val params = it.anchorView?.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.setMargins(params.leftMargin, params.topMargin, value, params.bottomMargin)
                    it.anchorView?.layoutParams = params
                }
            }
            // Passing false jumps straight to page value without a scroll animation.
            9 -> (target as InfoRailType10PagerView).let { it.viewPager?.setCurrentItem(value, false) }
            else ->
                // Preloads the images next to the given carousel position.
                (target as RescardCarouselItemView).let {
                    // For value 4, positions 3 and 5 are tried in that order.
                    for (n in listOf(value - 1, value + 1)) {
                        // The carousel is read again on each pass, and a null carousel skips that
                        // neighbour rather than ending the branch.
                        val mediaCarousel = it.carouselData?.getMediaCarousel() ?: continue
                        // Only neighbours whose media is an ImageData are prefetched. Any other
                        // media, or missing data, is passed over.
                        val data = ListUtils2.getSafely(
                            it.getItemAtMediaCarouselIndex(n),
                            mediaCarousel
                        ) as MediaSnippetType1Data?
                        (data?.mediaContent?.mediaData as? ImageData)?.let { imageData ->
                            ZImageLoader.prefetch(imageData.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                        }
                    }

                    // The completed flag is set after the loop even when no neighbour was
                    // prefetched.
                    it.carouselData?.setPreloadProcessCompleted(true)
                }
        }
    }
}

/*
 * Dispatches one deferred UI or media action, chosen by an integer code, against a single target
 * object. Each branch casts `target` to the type that code expects, so a mismatched pair throws
 * ClassCastException. Many branches read measured or laid-out view sizes, which stay zero until
 * layout has run, and then write back visibility, padding, height or layout params. No state is
 * kept between runs apart from what the targets themselves hold.
 */
package com.google.android.exoplayer2.scheduler

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.webkit.PermissionRequest
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.exoplayer2.source.y
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.k_2
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.ar.sceneform.rendering.ViewRenderable
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselView
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.FloatingViewType1
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.v2_filters.bottomsheet.V2FiltersBottomSheetFragment
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.photos.photos.view.PhotoGridItemView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

// Runs one of several posted tasks on [target], selected by [opcode].
class PostedTaskRunnable(val target: Any, val opcode: Int) : Runnable {
    /**
     * There are 29 numbered branches, 0 through 28. Any other opcode, including negative ones,
     * falls into the else branch and is treated as a GenericCartFragment.
     */
    override fun run() {
        when (opcode) {
            // The code reaches the enclosing `this$0` object and calls a() only while its g is
            // non-null; otherwise the run does nothing.
            0 -> (target as a_2.c_2).`this$0`.let { taskHolder ->
                taskHolder.g?.let { taskHolder.a() }
            }
            1 -> (target as y).let { mediaPeriodState ->
                if (mediaPeriodState.M.not()) {
                    mediaPeriodState.q.n(mediaPeriodState)
                }
            }
            2 -> (target as DashMediaSource).e()
            3 -> (target as k_2).let { hlsMediaPeriodLoader ->
                hlsMediaPeriodLoader.B = true
                hlsMediaPeriodLoader.B()
            }
            4 -> (target as SsMediaSource).b()
            5 -> (target as ViewRenderable).h()
            6 -> (target as ZoomHelper).apply {
                // The placeholder is hidden only when the zoom view is still attached and a
                // placeholder exists. If either is missing, resetZoom runs instead.
                if (zoomView?.parent != null && placeholderView != null) {
                    placeholderView?.visibility = View.INVISIBLE
                } else {
                    resetZoom()
                }
            }
            7 -> (target as DineButtonOptionsSingleSelectView).overlayView.visibility = View.GONE
            8 -> (target as DineSuborderCartFragment).cartButtonBannerContainer.visibility = View.GONE
            9 -> (target as BounceBackManagerImpl).let { bounceBackManagerImpl ->
                BounceBackManagerImpl.onScheduledRun(bounceBackManagerImpl)
            }
            10 -> (target as LeaderBoardFragment).let { leaderBoardFragment ->
                if (leaderBoardFragment.bottomContainerHeight < 1f) {
                    leaderBoardFragment.bottomContainerHeight = (leaderBoardFragment.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.height)?.toFloat()
                        ?: 1f
                }
            }
            11 -> target.let {
                (target as GoldUnlockPopupViewHolder).listener?.onCancel()
            }
            12 -> (target as ZTag).apply {
                // Text that wraps to two or more lines is shrunk to the sushi_textsize_090
                // dimension, given in raw pixels. Single-line text keeps its size.
                if (lineCount > 1) setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_090)
                )
            }
            13 -> (target as PromoCarouselView).let { carousel ->
                val currentPosition = 0
                val promo = carousel.carouselData?.items?.let { items ->
                    CommonsHelper.getItemOrNull(currentPosition, items)
                }
                // isTracked must be exactly false, so a null promo or a null flag skips tracking.
                // Setting it to true afterwards stops repeat impressions for that item.
                if (promo != null && promo.promo?.isTracked == false) {
                    carousel.trackPromoImpression(currentPosition)
                    promo.promo?.isTracked = true
                }
            }
            14 -> (target as AddOnRecommendationFragment).let { fragment ->
                val layoutManager = if (fragment.isGridLayout()) {
                    fragment.recyclerView?.layoutManager as? GridLayoutManager
                } else {
                    fragment.recyclerView?.layoutManager as? LinearLayoutManager
                }
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition() ?: 0
                val itemCount = fragment.adapter?.dataList?.size ?: 0
                // This returns from run() itself, leaving padding untouched when the list is empty
                // and nothing is scrolled.
                if (itemCount == 0 && firstVisibleItem == 0) return
                // The count starts from the first visible position. It moves to the last visible
                // one only when that item's bottom on screen sits above the bottom container's
                // top, meaning it is not hidden behind the container.
                var lastViewVisible = firstVisibleItem
                val lastView = layoutManager?.findViewByPosition(lastVisibleItem)
                if (firstVisibleItem != lastVisibleItem) {
                    val scrolledViewRect = Rect().also {
                        lastView?.getGlobalVisibleRect(it)
                    }
                    val bottomContainerRect = Rect().also {
                        fragment.bottomContainer?.getGlobalVisibleRect(it)
                    }
                    if (scrolledViewRect.bottom < bottomContainerRect.top) {
                        lastViewVisible = lastVisibleItem
                    }
                }
                // When more items remain past the visible one, bottom padding becomes 2 × (footer
                // + bottom container + 4 × base spacing). For example, with footer 80, container
                // 120 and spacing 16, that is 2 × (200 + 64) = 528 px. Otherwise the bottom
                // padding is cleared to 0.
                if (itemCount > lastViewVisible + 1) {
                    fragment.recyclerView?.setPadding(
                        fragment.recyclerView?.paddingLeft ?: 0,
                        fragment.recyclerView?.paddingTop ?: 0,
                        fragment.recyclerView?.paddingRight ?: 0,
                        2 * ((fragment.footerView?.height ?: 0) + (fragment.bottomContainer?.height ?: 0) + 4 * ResourceUtils.getDimensionPixelSize(
                            R.dimen.sushi_spacing_base
                        ))
                    )
                } else {
                    fragment.recyclerView?.setPadding(
                        fragment.recyclerView?.paddingLeft ?: 0,
                        fragment.recyclerView?.paddingTop ?: 0,
                        fragment.recyclerView?.paddingRight ?: 0,
                        0
                    )
                }
            }
            // Nothing happens when no cart action listener is returned.
            15 -> (target as BaseCartFragment).getCartActionListener()?.performPendingAction()
            16 -> (target as FloatingViewType1).let { FloatingViewType1.runDeferredUpdate(it) }
            17 -> (target as MenuSearchFragment).let {
                // The cart is shown only while the fragment is attached to its host.
                if (it.isAdded) it.viewModel?.setCartVisible(true)
            }
            // The view is shifted up by a further 100 px from its current translation. The 300 ms
            // duration is then set on the returned animator, which may be null.
            18 -> (target as MenuStoriesFragment).animatedView?.animate()?.translationYBy(-100f).also {
                it?.setDuration(300)
            }
            19 -> (target as com.panoramagl.downloaders.a_2).p1()
            20 -> (target as SelfieValidationView.ValidationCallback).run {
                // The enclosing view's current validation state is read and passed straight back
                // through its update helper.
                SelfieValidationView.updateValidationState(`this$0`, SelfieValidationView.getValidationState(`this$0`))
            }
            21 -> (target as ZBlurDialogFragment).let { fragmentRuntime ->
                val fifty = AtomicViewUtils.getScreenHeight()
                // The list is capped at 60% of screen height; for example, a 2000 px screen gives
                // a 1200 px cap.
                val maxRecyclerHeight = (fifty * 0.6).toInt()
                fragmentRuntime.recyclerView.run {
                    var recyclerHeight = measuredHeight
                    // A list whose measured height fits under the cap leaves the branch through
                    // return@let unchanged. Taller lists get the cap as their height, and the
                    // params are reassigned so the new height is applied.
                    if (recyclerHeight <= maxRecyclerHeight) return@let
                    layoutParams.let {
                        recyclerHeight = maxRecyclerHeight
                        it.height = recyclerHeight
                        layoutParams = it
                    }
                }
            }
            22 -> (target as DetailedScratchCardActivity).run {
                // The scratch card takes the container's current size, which is zero if the
                // container has not been laid out yet.
                val cs = ConstraintLayout.LayoutParams(binding.cardContainer.width, binding.cardContainer.height)
                binding.scratchCardView.layoutParams = cs
            }
            23 -> (target as V2FiltersBottomSheetFragment).run {
                bottomSheetContainer?.let {
                    val bsCombinedHeight = it.measuredHeight
                    val finalForYouHeight = forYouContainer?.let { view -> V2FiltersBottomSheetFragment.getViewHeight(view) } ?: 0
                    val finalExploreMoreHeight = exploreMoreContainer?.let { view -> V2FiltersBottomSheetFragment.getViewHeight(view) } ?: 0
                    val headerHeight = headerView?.let { view -> V2FiltersBottomSheetFragment.getViewHeight(view) } ?: 0
                    val footerHeight = footerView?.let { view -> V2FiltersBottomSheetFragment.getViewHeight(view) } ?: 0
                    val bottomPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                    val paddings = (bottomPadding + (applyButton?.let { view -> V2FiltersBottomSheetFragment.getViewHeight(view) } ?: 0) + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side))
                    // The list gets whatever remains of the sheet's measured height after the two
                    // sections, header, footer, apply button and two page-side spacings. For
                    // example, 1600 − 300 − 200 − 100 − 80 − (32 + 120 + 32) = 736 px.
                    val recyclerViewHeight = bsCombinedHeight - finalForYouHeight - finalExploreMoreHeight - headerHeight - footerHeight - paddings
                    ViewUtils.setViewHeight(recyclerView, recyclerViewHeight)
                }
            }
            24 -> (target as AudioPlayerViewModel).let {
                it.playingPosition.value = -1
            }
            // Only the audio capture resource is granted. With no pending request this does
            // nothing.
            25 -> (target as ZPLWebFragment).permissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            26 -> (target as ZStoryFragmentType3).progressAnimator?.start()
            27 -> (target as ZStoryFragmentType4).let {
                it.progressAnimator?.start()
                // The listener is attached after the animator starts, and `binding!!` throws if
                // the view binding is null at that point.
                it.binding!!.progressView.setZProgressChangeListener(it.ProgressChangeListener())
            }
            28 -> (target as PhotoGridItemView).imageView?.visibility = View.GONE
            else -> (target as GenericCartFragment).run {
                // Padding is applied only while the fragment is attached and its activity is
                // neither finishing nor destroyed.
                if (isAdded) activity?.run {
                    takeIf { !isFinishing and !isDestroyed }
                        ?.let {
                            // The bottom padding adds the bottom container height (0 if missing),
                            // the bottom inset and the extra padding, so content clears the fixed
                            // bottom area.
                            val bottomPadding = (binding?.bottomContainer?.height ?: 0) + bottomInset + extraBottomPadding
                            binding?.contentContainer?.setPadding(sidePadding, sidePadding, sidePadding, bottomPadding)
                        }
                }
            }
        }
    }
}

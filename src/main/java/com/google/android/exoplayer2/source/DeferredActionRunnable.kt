/*
 * Runs one of a fixed set of delayed UI, animation and tracking actions through a single Runnable,
 * chosen by the integer kind given at construction. When run fires, the matching branch casts the
 * stored target and acts only on that object and the static helpers it calls; instances share no
 * state. Several branches queue further work on the main thread: kind 12 re-posts a scroll
 * runnable, kind 13 schedules the next image, and kinds 14 and 28 post another runnable onto a
 * view.
 */
package com.google.android.exoplayer2.source

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.application.zomato.R
import com.google.android.exoplayer2.scheduler.PostedTaskRunnable
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.k_2
import com.google.android.exoplayer2.source.rtsp.j_2
import com.google.android.exoplayer2.ui.n
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.util.Assert
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.LiveOrderTracking
import com.library.zomato.jumbo2.tables.RiderPingTracking
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldFabView
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV2ViewHolder
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.zomato.android.zcommons.legacyViews.IconFontTextViewWithCountBadgeVH
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardAnimatorListener
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.utils.ButtonAnimationUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zmediakit.photos.photos.view.PhotoGridItemView
import com.zomato.android.zmediakit.utils.ViewVisibilityUtils
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatuikit.snippets.ActionSnippet
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.utils.UiViewUtils
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.common.NoCvvFlowHelper

/**
 * Runs one of several deferred actions, chosen by [kind], on the target [target].
 */
class DeferredActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * Fixes kind to 1, so run always takes the AdsMediaSource branch for instances built here.
     */
    constructor(source: AdsMediaSource, listener: Any?) : this(source as Any, 1)

    /**
     * Each branch casts target to the type its action expects, so a mismatched pair of target and kind throws
     * ClassCastException. Any kind outside 0 to 28 falls through to the HCGameDemoRepo branch.
     */
    override fun run() {
        when (kind) {
            0 -> (target as y).y()
            1 -> {
                target as AdsMediaSource
                throw NullPointerException()
            }
            2 -> (target as k_2).B()
            3 -> j_2.n(target as j_2)
            4 -> (target as n).i(2)
            5 -> {
                // The steps run in this order: first check that field i is still Backoff, then
                // reset it to Initial, then call f(), and finally assert that d() reports true.
                val stream = target as a_2
                val state = stream.i
                Assert.b(state == Stream.State.Backoff, "State should still be backoff but was %s", state)
                stream.i = Stream.State.Initial
                stream.f()
                Assert.b(stream.d(), "Stream should have started")
            }
            6 -> {
                val tracking = target as LiveOrderTracking
                // Errors from building the JSON or sending the event are caught and logged, so
                // this branch never propagates an exception out of run.
                try {
                    Jumbo.sendEvent("live_order_service_events", null, JumboHelper.liveOrderTrackingToJson(tracking))
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            7 -> {
                val tracking = target as RiderPingTracking
                try {
                    // If Jumbo.context is null, the !! throws inside the try, so the error is
                    // logged rather than escaping run.
                    Jumbo.sendEvent("ping_tracking", null, JumboHelper.riderPingToJson(tracking, Jumbo.context!!))
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            8 -> {
                val view = target as View
                // Peek height is 70% of the value returned by getDeviceHeight; for example, 2000
                // px gives 1400 px.
                val deviceWidth = ViewUtils.getDeviceHeight()
                val peekHeight = (deviceWidth * 0.7).toInt()
                val parentView = view.parent as View
                // BottomSheetBehavior.from throws IllegalArgumentException unless the parent view
                // carries a BottomSheetBehavior in CoordinatorLayout params.
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(parentView)
                behavior.setPeekHeight(peekHeight, false)
                // Setting the max height equal to the peek height stops the sheet from growing
                // past its peek height.
                behavior.maxHeight = peekHeight
            }
            // 8 is View.GONE, so the overlay is removed from layout as well as hidden.
            9 -> (target as DineButtonOptionsSingleSelectView).overlayView.visibility = 8
            10 -> {
                val bVar = (target as GoldFabView)
                // With no interaction listener there is nobody to notify, so the click is dropped.
                val goldSnippetInteractionListener = bVar.interactionListener ?: return
                val data = bVar.fabData
                // A null fabData passes a null click action; extraData is stringified into the
                // third argument.
                val gp = GoldActionData(data?.clickAction, 0, CommonsHelper.stringify(bVar.extraData))
                goldSnippetInteractionListener.onGoldActionButtonClicked(gp)
            }
            11 -> (target as Ref.ObjectRef<*>).let {
                // The element is read when run executes, not when the runnable was built, so
                // whichever view the ref holds at that moment is animated.
                ButtonAnimationUtils.getInstance().animateScale(it.element as View?, 200, 0.85f, 0.1f, 0.05f)
            }
            12 -> {
                var finalPos: Int? = null
                val viewHolder = (target as MenuCustomisationCarouselVH)
                // Returning here skips the re-post below, which stops the auto-scroll loop.
                val carouselData = viewHolder.carouselData ?: return
                val size = carouselData.carouselData?.itemCount ?: 0
                val pos = (viewHolder.carouselData?.currentPosition ?: 0) + 1
                // The position wraps to the first item: with 3 items and current position 2, pos
                // is 3, which is at least 3, so the carousel goes to 0. A missing item count gives
                // size 0, so the position is always 0.
                finalPos = if (pos >= size) {
                    0
                } else {
                    pos
                }
                viewHolder.binding.carouselPager.setCurrentItem(finalPos, true)
                viewHolder.carouselData?.currentPosition = finalPos
                // Clearing every pending callback on the handler first leaves exactly one
                // scheduled scroll after the post below.
                viewHolder.handler.removeCallbacksAndMessages(null)
                viewHolder.handler.postDelayed(viewHolder.scrollRunnable, viewHolder.autoScrollDelayMs)
            }
            13 -> {
                val viewHolder = target as MenuPromoV2ViewHolder
                val imageContainer = viewHolder.menuPromoData?.promo?.imageContainer
                if (imageContainer != null) {
                    val playedCount = viewHolder.menuPromoData?.promo?.imageContainer?.animationPlayedCurrentCount
                    // A null count is treated as a first play and becomes 1.
                    imageContainer.animationPlayedCurrentCount = playedCount?.plus(1) ?: 1
                }
                // A null current position makes the next position 0.
                val newPos = viewHolder.menuPromoData?.promo?.imageContainer?.animationCurrentImagePosition?.plus(1)
                    ?: 0
                viewHolder.menuPromoData?.promo?.imageContainer?.images?.let { imagesList ->
                    newPos.let { targetPosition ->
                        ListUtils2.getOrNull(targetPosition, imagesList)?.let {
                            viewHolder.showImage(it, targetPosition)
                        }
                    }
                } ?: run {
                    var firstImage: ImageData? = null
                    viewHolder.menuPromoData?.promo?.imageContainer?.images?.let { imagesList ->
                        firstImage = ListUtils2.getOrNull(0, imagesList)
                    }
                    viewHolder.showImage(firstImage, 0)
                }
                // The next image is scheduled on every path, so the rotation keeps going even when
                // no image was shown.
                viewHolder.scheduleNextImage()
            }
            14 -> {
                val fragment = target as AddOnRecommendationFragment
                val fragmentHeight = fragment.view?.height ?: 0
                val deviceHeight = ViewUtils.getDeviceHeight()
                // For example, a device height of 2000 with heightRatio 0.8 gives a peek height of
                // 1600; in full screen the peek height is the whole 2000.
                val peekHeight = if (!fragment.isFullScreen()) {
                    (deviceHeight * fragment.heightRatio).toInt()
                } else {
                    deviceHeight.toInt()
                }
                if (fragment.isFullScreen()) {
                    fragment.view?.apply {
                        val parentView = parent as View
                        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(parentView)
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        // This is always false inside this branch, so a full-screen sheet cannot
                        // be dragged.
                        behavior.isDraggable = !fragment.isFullScreen()
                    }
                } else if (fragmentHeight > peekHeight) {
                    fragment.updatePeekHeight(peekHeight)
                    ViewUtils.setViewHeight(fragment.view, peekHeight)
                } else {
                    // A shorter fragment keeps its own height as the peek height, for example 1200
                    // stays 1200.
                    fragment.containerView?.post(PostedTaskRunnable(fragment, 14))
                    ViewUtils.setViewHeight(fragment.view, fragmentHeight)
                    fragment.updatePeekHeight(fragmentHeight)
                }
            }
            15 -> {
                val fragment = target as MenuSearchFragment
                // The views are updated only while the fragment is attached and its activity is
                // neither finishing nor destroyed; otherwise the action is skipped silently.
                fragment.takeIf { it.isAdded }?.activity
                    ?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }
                    ?.let {
                        MenuSearchFragment.updateViews(fragment, false, 0)
                        fragment.viewModel?.setCartVisible(false)
                    }
            }
            16 -> {
                val fragment = target as MenuStoriesFragment
                // A null animator means nothing starts.
                fragment.storyProgressAnimator?.start()
            }
            17 -> {
                val bVar = (target as IconFontTextViewWithCountBadgeVH)
                bVar.badgeView.visibility = 8
            }
            18 -> {
                val detailedScratchCardActivity = target as DetailedScratchCardActivity
                AnimatorUtil.getScaleAnimator(
                        detailedScratchCardActivity.binding.cardView,
                        350,
                        floatArrayOf(
                                1.1f
                        )
                ).apply {
                    // The listener and interpolator are attached before start(), so the listener
                    // receives the start callback and the whole animation uses the interpolator.
                    addListener(ScratchCardAnimatorListener(detailedScratchCardActivity))
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
            19 -> (target as GoldToggleView).toggleSwitch.setChecked(false)
            20 -> {
                val fragment = target as ZStoryFragmentType1
                fragment.progressAnimator?.start()
            }
            21 -> {
                val photoItem = target as PhotoGridItemView
                // INVISIBLE keeps the photo's layout space, so the grid cell does not collapse
                // while the placeholder shows.
                photoItem.photoView.visibility = View.INVISIBLE
                photoItem.placeholderView?.visibility = View.VISIBLE
            }
            22 -> {
                val view = target as ZomatoVideoPlayerView
                // The overlay is hidden only when the view model allows auto-hide.
                if (view.viewModel.shouldAutoHide()) {
                    view.overlayView?.let {
                        ViewVisibilityUtils.animateVisibility(
                                it,
                                View.GONE
                        )
                    }
                }
            }
            23 -> {
                val fragment = target as BaseCartFragment
                // measuredHeight reflects the last measure pass; a null footer reports 0.
                val height = fragment.footerView?.measuredHeight ?: 0
                fragment.onFooterMeasured(height)
            }
            24 -> {
                val fragment = target as GenericCartFragment
                val fm = fragment.childFragmentManager
                // The no-CVV fragment is added through the child fragment manager into the
                // noCvvFlowContainer view inside this fragment.
                NoCvvFlowHelper.addNoCvvFlowFragment(
                        fragment,
                        fm,
                        R.id.noCvvFlowContainer
                )
            }
            25 -> ActionSnippet.handleDelayedAction(target as ActionSnippet)
            26 -> {
                val fragment = target as DiningFilterFragment
                // The peek height is the smaller of the sheet height and maxSheetHeight: a sheet
                // of 1500 with a max of 1200 gives 1200. A null sheetView makes currentPeek null,
                // so peek and height are left unchanged.
                val currentPeek =
                        if ((fragment.sheetView?.height ?: 0) > fragment.maxSheetHeight()) {
                            fragment.maxSheetHeight()
                        } else {
                            fragment.sheetView?.height
                        }
                currentPeek?.let {
                    fragment.sheetView?.let { view ->
                        androidx.media3.extractor.DispatchingCallback.setPeekHeight(view.parent as View, "from(...)", it, false)
                    }
                    com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setHeight(fragment.sheetView, it)
                }
                // Both bottom margins are reset to 0 whether or not the peek height was applied.
                fragment.filtersRecyclerView?.let { UiViewUtils.setBottomMargin(it, 0) }
                fragment.bottomContainer?.let { UiViewUtils.setBottomMargin(it, 0) }
            }
            27 -> {
                val dataItem = target as DiningSearchV14Fragment
                val data = dataItem.searchBarData?.actionItemData
                // Sends the search bar's action data and tracking list with a null third argument
                // and the view model's autocomplete flag.
                dataItem.onSearchBarAction(
                        data,
                        dataItem.searchBarData?.trackingDataList,
                        null,
                        dataItem.getSearchViewModel().enableAutoCompleteFlag
                )
            }
            28 -> {
                val fragment = target as ZPayDiningStatusFragment
                // INVISIBLE keeps the header's space in the layout while it is hidden.
                fragment.headerView?.visibility = View.INVISIBLE
                // The follow-up action is queued on the container's message queue, so it runs
                // after the current pass; it is skipped if the container is null.
                fragment.animationContainer?.post(SnippetActionRunnable(fragment, 1))
            }
            else -> (target as HCGameDemoRepo).playNextStep()
        }
    }
}

/*
 * Prepares and shows the curtain once its banner view and aspect ratio are known. It styles and
 * places the anchor triangle, sizes the banner view to the device width, and slides the curtain
 * into place by changing the fragment's curtainOffset. It then either schedules a dismissal or
 * plays the curtain animation and waits for it to end. All state it changes lives on the fragment:
 * curtainOffset, entryAnimatorSet and handler. The shared CurtainData's isTracked flag ensures
 * only one impression is sent.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.data.CurtainAnchorData
import com.zomato.android.zcommons.tabbed.data.CurtainData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import kotlin.math.roundToInt

internal class CurtainAnimationLambda(
    private val fragment: TabsFragment,
    private val curtainData: CurtainData
) : (View?, Float) -> Unit {
    override fun invoke(view: View?, aspectRatio: Float) {
        val curtainAnchorView = fragment.curtainView?.findViewById<ZTriangle>(R.id.banner_anchor_view)

        (fragment.curtainAnimationView)?.apply {
            // The repeat count comes from the banner media only when that media is AnimationData;
            // in every other case it is 0.
            repeatCount = ((curtainData.banner?.mediaData as? AnimationData)?.repeatCount) ?: 0
        }

        // A null anchorData makes let return null, so the trailing elvis hides the anchor.
        // Otherwise the lambda returns Unit and the anchor is shown.
        curtainData.anchorData?.let { anchorData ->
            curtainAnchorView?.setDirection(ZTriangle.Direction.SOUTH)
            fragment.context?.let { context ->
                curtainAnchorView?.setColor(
                    AtomicViewUtils.resolveColor(context, anchorData.color) ?: ContextCompat.getColor(
                        context,
                        R.color.sushi_night_100
                    )
                )
                // The width is computed even when the anchor view is null, because the margin math
                // below also uses it. It is the configured dp value in pixels, or dimen_18 if none
                // is set.
                val anchorWidth = anchorData.width?.let { AtomicViewUtils.dpToPx(it) } ?: AtomicViewUtils.dimenToPx(
                    R.dimen.dimen_18, context
                )
                if (curtainAnchorView != null) {
                    val anchorHeight =
                        anchorData.height?.let { AtomicViewUtils.dpToPx(it) } ?: AtomicViewUtils.dimenToPx(R.dimen.dimen_16, context)
                    AtomicViewUtils.setViewSize(curtainAnchorView, anchorWidth, anchorHeight)
                }

                val anchorTargetViewID = anchorData.anchorTargetViewID
                // Null and empty IDs both take the default placement.
                if (anchorTargetViewID.isNullOrEmpty()) {
                    // defaulting curtain anchor view to be placed near the right edge of the screen
                    curtainAnchorView?.let {
                        // Left margin = screen width − (half the anchor width + size30). For
                        // example, with a 1080 px screen, a 48 px anchor and a 90 px size30, the
                        // margin is 1080 − (24 + 90) = 966.
                        AtomicViewUtils.setMargins(
                            it,
                            AtomicViewUtils.getScreenWidth() - (anchorWidth / 2 + ResourceUtils.getDimensionPixelSize(R.dimen.size30))
                        )
                    }
                } else {
                    // This array is handed to TriangleAnchorTask together with the target view.
                    val mutableLocation = intArrayOf(0, 0)
                    // Unknown IDs, or a null locationSnippet, give null here, which falls back to
                    // the default placement.
                    val anchorTargetView = when (anchorTargetViewID) {
                        CurtainAnchorData.AnchorPlacementViewId.LEFT_IMAGE.id -> {
                            fragment.locationSnippet?.leftImage
                        }
                        CurtainAnchorData.AnchorPlacementViewId.PROFILE_IMAGE.id -> {
                            fragment.locationSnippet?.profileImage
                        }
                        CurtainAnchorData.AnchorPlacementViewId.LOCATION_TITLE.id -> {
                            fragment.locationSnippet?.locationTitle
                        }
                        CurtainAnchorData.AnchorPlacementViewId.RIGHT_PILL_VIEW.id -> {
                            fragment.locationSnippet?.rightPillContainer
                        }
                        else -> {
                            null
                        }
                    }
                    if (anchorTargetView == null) {
                        // target view not available, falling back to the default placement
                        curtainAnchorView?.let {
                            AtomicViewUtils.setMargins(
                                it,
                                AtomicViewUtils.getScreenWidth() - (anchorWidth / 2 + ResourceUtils.getDimensionPixelSize(R.dimen.size30))
                            )
                        }
                    } else {
                        // Posting runs placement from the target view's message queue instead of
                        // inline, after the current work on that queue.
                        anchorTargetView.post(
                            TriangleAnchorTask(
                                fragment, anchorTargetView,
                                mutableLocation, anchorTargetViewID, curtainAnchorView, anchorWidth
                            )
                        )
                    }
                }
            }
            curtainAnchorView?.visibility = View.VISIBLE

        } ?: curtainAnchorView?.run { visibility = View.GONE }

        fragment.curtainView?.visibility = View.VISIBLE
        fragment.resetCurtain()
        fragment.curtainView?.elevation = ResourceUtils.getDimensionPixelSize(R.dimen.elevation_big).toFloat()
        // curtainFinalHeight is topInset + bottomInset, and the curtain's bottom margin is set to
        // its negative. For example, insets of 100 and 50 give 150 and a margin of −150.
        val curtainFinalHeight = fragment.run {
            (topInset() + bottomInset()).also {
                AtomicViewUtils.setMargins(fragment.curtainView, bottomMarginPx = (-1) * it)
            }
        }


        // Device width ÷ aspectRatio, rounded. For example, 1080 / 2.0 = 540. Results that are not
        // positive become 0, as does a missing context.
        val displayHeight = fragment.context?.let {
            (AtomicViewUtils.getDeviceWidth(it) / aspectRatio).roundToInt().takeIf { it > 0 } ?: 0
        } ?: 0
        view?.layoutParams?.height = displayHeight
        view?.requestLayout()

        // With skipEntryAnimation set, curtainOffset is left untouched here.
        if (!fragment.skipEntryAnimation) {
            // animating curtain to entry position
            if (view?.visibility == View.VISIBLE) {
                // no animation when already visible
                fragment.curtainOffset = fragment.run {
                    // entryOffset = bottomInset + displayHeight − curtainFinalHeight. For example,
                    // 50 + 540 − 150 = 440, so the offset jumps to scrollRange − topInset + 440.
                    val entryOffset = bottomInset() + displayHeight - curtainFinalHeight
                    scrollRange() - topInset() + entryOffset
                }
                fragment.updateCurtainOffset(fragment.curtainOffset)
            } else {
                // Alpha is reset to 1 and the view is made visible before animating, so it can be
                // seen during the slide.
                view?.alpha = 1f
                view?.visibility = View.VISIBLE
                val entryOffset = fragment.bottomInset() + displayHeight - curtainFinalHeight
                val maxOffset = fragment.run { scrollRange() - topInset() }
                // Animates the offset from entryOffset down to 0. The listener is also given
                // maxOffset.
                val entryAnimator = ValueAnimator.ofInt(
                    entryOffset, 0
                )
                entryAnimator.addUpdateListener(
                    OffsetAnimatorListener(
                        fragment,
                        entryOffset,
                        maxOffset,
                        1
                    )
                )
                // The curtain fades in while the offset animation runs.
                val animatorOpacity = ObjectAnimator.ofFloat(
                    fragment.curtainView,
                    View.ALPHA, 0.0f, 1.0f
                ).apply {
                    interpolator = DecelerateInterpolator()
                }
                // The duration comes from searchHeaderData's curtain config, not from curtainData,
                // and defaults to 500 ms. If entryAnimatorSet is null, the view stays visible with
                // no animation.
                fragment.entryAnimatorSet?.let {
                    it.duration = fragment.searchHeaderData?.curtainData?.config?.entryAnimationDuration ?: 500L
                    it.playTogether(
                        entryAnimator, animatorOpacity
                    )
                    it.start()
                }
            }
        }

        // postDelayed returns a non-null Boolean, so the run branch executes only when
        // autoDismissTime is null.
        curtainData.config?.autoDismissTime?.let { autoDismissTime ->
            // hide curtain back after specified time
            fragment.handler.postDelayed({
                fragment.dismissCurtain()
            }, autoDismissTime.toLong())
        } ?: run {
            // play the curtain animation and listen for its end
            (fragment.curtainAnimationView?.playAnimation())
            // The end listener is attached after playAnimation is called.
            fragment.curtainAnimationView?.addOnAnimationEndListener(CurtainEndListener(
                fragment, curtainData
            ))
        }

        // isTracked is stored on the data object, so repeated invocations with the same
        // CurtainData send one impression.
        if (!curtainData.isTracked) {
            OrderingUikitTracker.trackEvent(curtainData, "impression", null, null, null)
            curtainData.isTracked = true
        }
    }

}

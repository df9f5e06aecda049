/*
 * Pushes each frame of a ValueAnimator into one target: every onAnimationUpdate call reads the
 * animator's animatedValue and writes it to a property of target, with kind choosing the target
 * type and the property. The properties range from alpha, status bar color and view heights to
 * translations, per-dot jump offsets and indicator progress. The listener keeps no state of its
 * own, so anything carried between frames lives on the target. Kind and target must be paired when
 * the listener is built, because most branches use hard casts that throw on a mismatch. The
 * animator must also produce the value type each branch expects, Float or Int.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.library.zomato.ordering.menucart.rv.viewholders.AnimatedViewHolder
import com.zomato.chatsdk.chatuikit.atoms.LoadingDots
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.android.zcommons.aerobar.AeroBarHeightHolder
import com.zomato.android.zcommons.aerobar.AeroBarScrollHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashIndicatorProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedIndicator

/**
 * Animator update listener shared by several screens; [kind] selects how [target] is updated.
 */
class MenuCartAnimationListener(
    val target: Any?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kinds 0 to 8 each name a target type; any other value, negatives included, falls through
        // to the indicator branch.
        when (kind) {
            0 -> {
                val legendsMenuCartActivity = target as LegendsResMenuCartActivity
                val alpha = animator.animatedValue as Float
                legendsMenuCartActivity.topSnippetImage?.alpha = alpha
            }
            1 -> {
                val dinePaymentStatusActivity = target as DinePaymentStatusActivity
                ViewUtils.setStatusBarColor(dinePaymentStatusActivity, animator.animatedValue as Int)
            }
            2 -> {
                val viewHolder = target as AnimatedViewHolder
                val height = animator.animatedValue as Int
                viewHolder.animatedView.layoutParams.height = height
                // Changing layoutParams.height in place does not relayout the view by itself, so
                // requestLayout is needed for the new height to show.
                viewHolder.animatedView.requestLayout()
            }
            3 -> {
                val scrollHandler = target as AeroBarScrollHandler
                (animator.animatedValue as? Float)?.let { f ->
                    scrollHandler.currentTranslationX = f
                    // currentTranslationX is written first because the converter call below reads
                    // it, so convertedTranslation matches this frame's offset.
                    scrollHandler.itemView.translationX = f
                    scrollHandler.convertedTranslation =
                        scrollHandler.translationConverter.convert(scrollHandler.currentTranslationX)
                }
            }
            4 -> {
                val holder = target as AeroBarHeightHolder
                (animator.animatedValue as? Float)?.let {
                    // The Float value is truncated toward zero, so 99.9 gives a height of 99.
                    holder.animatedView?.layoutParams?.height = it.toInt()
                    holder.animatedView?.requestLayout()
                }
            }
            5 -> {
                val loadingDots = target as LoadingDots
                // Uses the number of dot views when they exist, else dotCount; with no dotViews
                // each dotView below is null and no translation is set.
                val count = loadingDots.dotViews?.size ?: loadingDots.dotCount

                val frame = (animator.animatedValue as? Int) ?: 0
                // Before animationStartTime nothing is written, so the dots keep the translation
                // the last frame left them with.
                if (frame >= loadingDots.animationStartTime) {
                    for (i in 0 until count) {
                        val dotView = loadingDots.dotViews?.let { ListUtils.getOrNull(i, it) }
                        // Missing timing entries default to frame 0.
                        val start = loadingDots.jumpStartTimes?.getOrNull(i) ?: 0
                        var offset = 0f

                        // Each dot rises until its peak frame and falls back until its end frame.
                        if (frame >= start) {
                            val end = loadingDots.jumpPeakTimes?.getOrNull(i) ?: 0
                            // Rising phase: with start 100 and jumpDuration 200, frame 200 gives
                            // offset (200 - 100) / 200 = 0.5.
                            if (frame < end) offset = (frame - start).toFloat() / loadingDots.jumpDuration else {
                                val completed = loadingDots.jumpEndTimes?.getOrNull(i) ?: 0
                                // Falling phase: frame 400 gives 1 - (400 - 100 - 200) / 200 =
                                // 0.5; from the completed frame on, offset stays 0 and the dot
                                // rests.
                                if (frame < completed) offset =
                                    1 - (frame - start - loadingDots.jumpDuration).toFloat() / loadingDots.jumpDuration
                            }
                        }

                        // Negated because screen y grows downward, so a positive offset lifts the
                        // dot; offset 1 raises it by the full jumpHeight.
                        val offsetPx = -(loadingDots.jumpHeight * offset)
                        dotView?.translationY = offsetPx
                    }
                }
            }
            6 -> {
                (animator.animatedValue as? Float)?.let { f ->
                    (target as PinnedInnerLocationItemView?)?.translationX = f
                }
            }
            7 -> {
                val snippet = target as ZV2ImageTextSnippetType44
                // The animated value is the amount taken off expandedWidth: with expandedWidth 300
                // and a value of 100, the view becomes 200 wide.
                val deltaWidth = snippet.expandedWidth - (animator.animatedValue as Int)
                snippet.resizableView?.let {
                    it.layoutParams?.let { layoutParams ->
                        layoutParams.width = deltaWidth
                        // Reassigning layoutParams through the setter makes the view request a new
                        // layout.
                        it.layoutParams = layoutParams
                    }
                }

                // Text colors are set only while the width is above the threshold; below it, the
                // colors last applied stay in place.
                if (deltaWidth > snippet.textColorWidthThreshold) {
                    // White is the fallback when the context is null or the data yields no color.
                    val mWhite: Int =
                        ContextCompat.getColor(snippet.context, R.color.sushi_white)
                    snippet.titleTextView?.setTextColor(
                        if (snippet.context != null) AtomicViewUtils.getColorFromData(
                            snippet.context,
                            snippet.currentData?.titleData?.color
                        ) ?: mWhite else mWhite
                    )
                    snippet.subtitleTextView?.setTextColor(
                        if (snippet.context != null) AtomicViewUtils.getColorFromData(
                            snippet.context,
                            snippet.currentData?.subtitleData?.color
                        ) ?: mWhite else mWhite
                    )
                    snippet.subtitle2TextView?.setTextColor(
                        if (snippet.context != null) AtomicViewUtils.getColorFromData(
                            snippet.context,
                            snippet.currentData?.subtitle2Data?.color
                        ) ?: mWhite else mWhite
                    )
                }
            }
            8 -> {
                val snippet = target as SnackbarSnippetType3
                (animator.animatedValue as? Int)?.let {
                    // The content is adjusted for the new height before the snippet's own height
                    // is set and laid out again.
                    snippet.adjustForHeight(it, snippet.contentView, false)
                    snippet.getLayoutParams().height = it
                    snippet.requestLayout()
                }
            }
            else -> {
                val indicator = target as ViewPager2AnimatedIndicator
                (animator.animatedValue as? Float)?.let {
                    (indicator.indicatorProvider as? AnimatedDotDashIndicatorProvider)?.animationProgress = it
                    // invalidate runs for any Float value, even when the provider is not an
                    // AnimatedDotDashIndicatorProvider and no progress was set.
                    indicator.invalidate()
                }
            }
        }
    }
}

/*
 * Forwards each frame of a ValueAnimator to one of many views, paint holders or indicators, picked
 * by an integer type fixed at construction. On every frame, onAnimationUpdate switches on type,
 * casts target to the class for that branch, and writes the animated value into an alpha, size,
 * color, offset, rotation or progress. Branches that change size either reassign layoutParams or
 * call requestLayout, and branches that change drawing state call invalidate. The caller must pair
 * each type with a target of the matching class, because a target of another class throws
 * ClassCastException in every branch.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingSnippet
import com.calvizo.calvizoCommonsKit.base.gms.GmsPaintHolder
import com.google.android.exoplayer2.ui.e_2
import com.library.zomato.ordering.fab.MenuFabView
import com.library.zomato.ordering.home.animation.ExpandCollapseViewUtil
import com.zomato.android.zcommons.aerobar.AeroBarController
import com.zomato.android.zcommons.filters.pills.view.FilterPillsView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.legacyViews.indicator.CircularFlowIndicator
import com.zomato.crystal.data.CrystalColorHolder
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashIndicatorProvider
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedIndicator as AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.accordion.type13.ZAccordionSnippetType13
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * Shared animator update listener; [type] selects which kind of [target] is updated.
 */
class MultiTypeAnimatorUpdateListener(
    val target: Any?,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    // Always uses the expand/collapse case; the given type is ignored.
    constructor(view: ExpandCollapseViewUtil, type: Int) : this(view as Any?, 5)

    /**
     * Runs once per animation frame and keeps no state between frames, so each call is based only
     * on the current animated value.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Types 0 to 18 have their own branches; any other value, negative ones included, falls to
        // the progress-bar branch at the end.
        when (type) {
            // Cross-fade: a value of 0.25 sets the fade-in view to 0.25 and the header title and
            // button to 0.75, so the two always add up to 1.
            0 -> {
                (target as LegendsResMenuCartActivity).let { activity ->
                    val value = valueAnimator.animatedValue as Float
                    activity.binding?.fadeInView?.alpha = value
                    activity.headerTitleText?.alpha = 1 - value
                    activity.headerButton?.alpha = 1 - value
                }
            }
            // Needs an Int animated value; a Float animator would throw here.
            1 -> {
                (target as AssistedBuyingSnippet).let { snippet ->
                    val layoutParams = snippet.expandableView.layoutParams
                    layoutParams?.width = valueAnimator.animatedValue as Int
                    // Assigning layoutParams back is what makes the new width take effect.
                    snippet.expandableView.layoutParams = layoutParams
                }
            }
            2 -> {
                (target as GmsPaintHolder).let { holder ->
                    holder.paint.color = valueAnimator.animatedValue as Int
                }
            }
            // The animated value is hard-cast to Float, so this branch needs a float animator.
            3 -> {
                (target as e_2).let { timeBar ->
                    timeBar.F = valueAnimator.animatedValue as Float
                    timeBar.invalidate(timeBar.a)
                }
            }
            // Only Int values resize the collapsible view; any other value type leaves it as it
            // is.
            4 -> {
                (target as MenuFabView.Callbacks).let { callback ->
                    valueAnimator.animatedValue.let { value ->
                        when (value) {
                            is Int -> {
                                val layoutParams = callback.collapsibleView.layoutParams
                                // The safe cast cannot fail inside the Int branch, so the 0
                                // fallback is never used.
                                layoutParams.height = value as? Int ?: 0
                                callback.collapsibleView.layoutParams = layoutParams
                            }
                            else -> {
                                // No operation
                            }
                        }
                    }
                }
            }
            5 -> {
                (target as ExpandCollapseViewUtil).let { util ->
                    (valueAnimator as? ObjectAnimator)?.let { animator ->
                        // The value type is checked, but nothing is applied
                        val isFloat = animator.animatedValue is Float
                    }
                }
            }
            // The value is used as a size in pixels, not sp, so the animator must run over pixel
            // sizes.
            6 -> {
                (target as ZTextView).let { textView ->
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueAnimator.animatedValue as Float)
                }
            }
            // Needs an Int animator, because the value is hard-cast twice.
            7 -> {
                (target as AeroBarController).let { controller ->
                    val value = valueAnimator.animatedValue as Int
                    val layoutParams = controller.expandingView.layoutParams
                    // The params are changed in place and not assigned back, so the requestLayout
                    // below is what applies the new height.
                    layoutParams?.height = valueAnimator.animatedValue as Int
                    // The views are revealed only once the height passes 10 and the view is still
                    // GONE; after that this check is false, so visibility is set at most once per
                    // reveal.
                    if (value > 10 && controller.expandingView.visibility == View.GONE) {
                        controller.expandingView.visibility = View.VISIBLE
                        controller.siblingView.visibility = View.VISIBLE
                    }
                    controller.expandingView.requestLayout()
                }
            }
            // A value that is not an Int is passed as null for that spacing argument.
            8 -> {
                (target as FilterPillsView).let { pillsView ->
                    AtomicViewUtils.setViewSpacing(pillsView.pillsContainer, null, null, valueAnimator.animatedValue as? Int, null, 11)
                }
            }
            9 -> {
                (target as GenericFormBottomSheet).let { sheet ->
                    sheet.crossButton.alpha = valueAnimator.animatedValue as Float
                }
            }
            // Changing the offset alone does not redraw, so invalidate follows.
            10 -> {
                (target as CircularFlowIndicator).let { indicator ->
                    indicator.indicatorOffset = valueAnimator.animatedValue as Int
                    indicator.invalidate()
                }
            }
            11 -> {
                (target as CrystalColorHolder).let { holder ->
                    holder.paint.color = valueAnimator.animatedValue as Int
                }
            }
            // A null target or a value that is not a Float is skipped, but a non-null target of
            // another class still throws.
            12 -> {
                (valueAnimator.animatedValue as? Float)?.let { width ->
                    (target as PinnedInnerLocationItemView?)?.let { itemView ->
                        itemView.layoutParams?.let { layoutParams ->
                            layoutParams.width = width.toInt()
                            // The width is cut toward zero, so 120.7 becomes 120 px.
                            itemView.requestLayout()
                        }
                    }
                }
            }
            13 -> {
                (target as AnimatedDotDashPagerIndicator).let { indicator ->
                    val progress = valueAnimator.animatedValue as? Float
                    // Frames with a value that is not a Float neither update nor redraw the
                    // indicator.
                    progress?.let {
                        with(indicator.indicatorProvider) {
                            // The progress is stored only on this provider type; other providers
                            // still get the invalidate below.
                            if (this is AnimatedDotDashIndicatorProvider) {
                                currentItemProgress = it
                            }
                        }
                        indicator.invalidate()
                    }
                }
            }
            // A value that is not a Float resets the rotation to 0 instead of leaving it where it
            // was.
            14 -> {
                (target as ZAccordionSnippetType13).let { accordionView ->
                    accordionView.arrowView?.rotation = (valueAnimator.animatedValue as? Float) ?: 0.0f
                }
            }
            // Same resize rule as type 4: only Int values change the height.
            15 -> {
                (target as LinearLayout).let { layout ->
                    val value = valueAnimator.animatedValue
                    when (value) {
                        is Int -> {
                            val layoutParams = layout.layoutParams
                            layoutParams.height = value as? Int ?: 0
                            layout.layoutParams = layoutParams
                        }
                        else -> {
                            // No operation
                        }
                    }
                }
            }
            16 -> {
                (target as ZAnimatedImageTextSnippetType1).let { snippet ->
                    UiViewUtils.setViewHeight(snippet.animatedContainer, valueAnimator.animatedValue as Int)
                }
            }
            17 -> {
                (target as OverflowPagerIndicator).let { indicator ->
                    indicator.scrollOffset = valueAnimator.animatedValue as Int
                    indicator.invalidate()
                }
            }
            // Frames with a value that is not an Int are skipped entirely.
            18 -> {
                (target as SnackbarSnippetType3).let { snippet ->
                    (valueAnimator.animatedValue as? Int)?.let { value ->
                        snippet.updateExpandedState(value, snippet.snippetData?.expandedState, true)
                        val layoutParams = snippet.layoutParams
                        // The params are changed in place, so requestLayout is needed for the new
                        // height to apply.
                        layoutParams.height = value
                        snippet.requestLayout()
                    }
                }
            }
            else -> {
                (target as LinearProgressBar).let { progressBar ->
                    val progressPaddingStart = progressBar.trackView.measuredWidth
                    (valueAnimator.animatedValue as? Int)?.let { animatedValue ->
                        val progressWidth = (animatedValue.toFloat() / progressBar.maxProgress * progressPaddingStart).toInt()
                        with(progressBar.progressView) {
                            layoutParams?.width = progressWidth
                        }
                        progressBar.progressView.requestLayout()
                        // The gradient and corners are applied again on every frame, using the
                        // progress data's colors.
                        val progressColorData = GradientColorData(progressBar.progressData?.progressColors)
                        // A corner radius in the data is turned from dp to px; without one, the
                        // bar's default radius is used.
                        val topCornerRadius = progressBar.progressData?.cornerRadius?.let { cornerRadius ->
                            AtomicViewUtils.dpToPx(cornerRadius)
                        } ?: progressBar.defaultCornerRadius
                        UiViewUtils.setGradientBackground(progressBar.progressView, progressColorData, topCornerRadius)
                        // This is integer division, so 250 gives 2 and any value under 100 gives
                        // 0.
                        progressBar.progressData?.progress = animatedValue / 100
                    }
                }
            }
        }
    }
}

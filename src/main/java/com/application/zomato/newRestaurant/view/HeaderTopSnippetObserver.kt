/*
 * Snaps the restaurant header app bar to a target offset, but only when invoked with false. It
 * reads the current offset from the header's behaviour and picks a target TopSnippetState from the
 * activity's scroll direction and current state. Along the way it turns app-bar dragging and
 * menu-fragment scrolling on or off to match. It then replaces activity.animator with a
 * ValueAnimator that runs from the current offset to the target offset. Listeners on that animator
 * apply each offset and handle the start and end of the snap. All shared state lives on the
 * activity: appBarState, topSnippetState, isScrollingDown, appBarScrollOffset and animator.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs

internal class HeaderTopSnippetObserver(private val activity: ResMenuCartActivity) : Function1<Boolean, Unit> {
    /**
     * A true argument returns at once without touching the header.
     */
    override fun invoke(isTimerTicked: Boolean) {
        if (!isTimerTicked) {
            // Skipping collapsing the header if header is collapsed
            if (activity.appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                return
            }

            // If the header, its layout params or a ResMenuAppbarLayoutBehaviour behaviour is
            // missing, the offset falls back to 0, which is treated as fully expanded.
            val behavior =
                (activity.binding?.headerView?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ResMenuAppbarLayoutBehaviour
            val topAndBottomOffset = behavior?.getTopAndBottomOffset() ?: 0
            // abs turns the negative offset of a scrolled-up app bar into a distance in pixels.
            val currentHeaderOffset = abs(topAndBottomOffset)
            // Besides choosing the target, each branch sets the app-bar behaviour state and the
            // menu fragment's scrolling.
            val targetTopSnippetState =
                when {
                    activity.isScrollingDown -> {
                        when (activity.topSnippetState) {
                            TopSnippetState.CLOSED -> {
                                activity.setAppBarBehaviourState(false)
                                activity.menuFragment?.setScrollEnabled(true)
                                // Scrolling down while CLOSED returns here with no animation. It
                                // leaves the app-bar behaviour off and menu scrolling on.
                                return
                            }
                            TopSnippetState.ONBOARDING -> {
                                activity.setAppBarBehaviourState(true)
                                activity.menuFragment?.setScrollEnabled(false)
                                // Example: with appBarScrollOffset 1000 the threshold is 75. A
                                // header moved 80 px targets CLOSED, while one moved 60 px stays
                                // ONBOARDING.
                                if (currentHeaderOffset >= activity.appBarScrollOffset * 0.075) {
                                    TopSnippetState.CLOSED
                                } else {
                                    TopSnippetState.ONBOARDING
                                }
                            }
                            else -> {
                                // Any state other than CLOSED or ONBOARDING targets ONBOARDING
                                // when scrolling down.
                                activity.setAppBarBehaviourState(true)
                                activity.menuFragment?.setScrollEnabled(false)
                                TopSnippetState.ONBOARDING
                            }
                        }
                    }
                    else -> {
                        when (activity.topSnippetState) {
                            TopSnippetState.CLOSED -> {
                                activity.setAppBarBehaviourState(false)
                                activity.menuFragment?.setScrollEnabled(true)
                                // The threshold is 85% of appBarScrollOffset without a logo URL
                                // and 65% with one. Example: with offset 1000 and a logo, a header
                                // moved 700 px stays CLOSED, while 600 px or less targets
                                // ONBOARDING, because the test is strict.
                                val threshold =
                                    activity.appBarScrollOffset * if (
                                        activity.viewModel2
                                            ?.pageHeader
                                            ?.value
                                            ?.topCarouselConfig
                                            ?.logoImageData
                                            ?.url
                                            .isNullOrEmpty()
                                    ) {
                                        .85
                                    } else {
                                        .65
                                    }
                                if (currentHeaderOffset > threshold) {
                                    TopSnippetState.CLOSED
                                } else {
                                    TopSnippetState.ONBOARDING
                                }
                            }
                            TopSnippetState.ONBOARDING -> {
                                activity.setAppBarBehaviourState(true)
                                activity.menuFragment?.setScrollEnabled(false)
                                TopSnippetState.ONBOARDING
                            }
                            else -> {
                                // Any other state targets CLOSED when not scrolling down.
                                activity.setAppBarBehaviourState(true)
                                activity.menuFragment?.setScrollEnabled(false)
                                TopSnippetState.CLOSED
                            }
                        }
                    }
                }
            // The behaviour and scroll changes above have already been applied before this check.
            // Only the animation is skipped when the activity is finishing or destroyed, or when
            // cachedFillTopSnippets is true.
            if (activity.isFinishing || activity.isDestroyed || activity.cachedFillTopSnippets == true) {
                return
            }
            // The previous animator is cancelled before the field is replaced, so it no longer
            // drives the header alongside the new one.
            activity.animator?.cancel()
            // This lookup casts to the base AppBarLayout.Behavior. When that cast fails, the
            // offset read earlier is used instead.
            val appbarLayoutBehavior =
                (activity.binding?.headerView?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
            val currentActualHeaderOffset = appbarLayoutBehavior?.getTopAndBottomOffset() ?: topAndBottomOffset
            // Example: with appBarScrollOffset 1000, onBoardingOffset is -875 without a logo URL
            // and -750 with one. toInt truncates toward zero.
            val onBoardingOffset =
                (-activity.appBarScrollOffset * if (
                    activity.viewModel2
                        ?.pageHeader
                        ?.value
                        ?.topCarouselConfig
                        ?.logoImageData
                        ?.url
                        .isNullOrEmpty()
                ) {
                    0.875
                } else {
                    0.75
                }).toInt()
            // ONBOARDING snaps to offset 0. CLOSED snaps to onBoardingOffset, or to
            // -appBarScrollOffset when scrolling down past it.
            val targetOffset =
                when (targetTopSnippetState) {
                    TopSnippetState.CLOSED -> {
                        // Offsets are negative, so "less than" means further up. Example: offset
                        // 1000, no logo, current -900 while scrolling down targets -1000, while
                        // current -800 targets -875.
                        if (activity.isScrollingDown && currentActualHeaderOffset < onBoardingOffset) {
                            -activity.appBarScrollOffset
                        } else {
                            onBoardingOffset
                        }
                    }
                    else -> 0
                }

            activity.animator =
                ValueAnimator.ofInt(appbarLayoutBehavior?.getTopAndBottomOffset() ?: topAndBottomOffset, targetOffset)

            // The duration falls back to 450 ms when the feature value is not available.
            activity.animator?.duration = activity.featureHelper?.o2MenuAnchorAnimationDuration ?: 450
            activity.animator?.addUpdateListener(
                HeaderOffsetUpdateListener(activity, targetTopSnippetState, appbarLayoutBehavior, targetOffset))
            activity.animator?.interpolator = DecelerateInterpolator()
            // Listeners are added in this order: state reset, snap end, snap start. The last two
            // share the same target state, behaviour and offset.
            activity.animator?.addListener(AppBarStateResetListener(activity))
            activity.animator?.addListener(
                HeaderSnapEndListener(activity, targetTopSnippetState, appbarLayoutBehavior, targetOffset))
            activity.animator?.addListener(
                HeaderSnapStartListener(activity, targetTopSnippetState, appbarLayoutBehavior, targetOffset))
            activity.animator?.start()
        }
    }
}

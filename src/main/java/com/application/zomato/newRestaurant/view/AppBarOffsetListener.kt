/*
 * Keeps the menu screen's bottom-anchored views and its header state in step with the app bar's
 * vertical offset. On each offset change it shifts the bottom margins of the floating view,
 * floating container and bottom container. Each shift needs the view to be visible, to have
 * FrameLayout params and to pass the activity's threshold check. It then compares the on-screen
 * positions of the toolbar and the list to decide whether the app bar counts as collapsed or
 * expanded. When that state changes it toggles app bar behaviour, menu scrolling and header
 * colors.
 */
package com.application.zomato.newRestaurant.view

import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.ListUtils

class AppBarOffsetListener(val activity: ResMenuCartActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val view = activity.recyclerView
        // AppBarLayout offsets run from 0 down to minus the scroll range, so subtracting raises
        // the margin as the bar collapses: bottomPadding 100 and offset -40 give 140.
        val bottomOffset = activity.bottomPadding - verticalOffset
        val mBinding = activity.binding

        // Move the floating view's bottom margin along with the app bar offset
        mBinding?.floatingView?.layoutParams?.let { layoutParams ->
            if (layoutParams is FrameLayout.LayoutParams && mBinding?.floatingView?.isVisible == true) {
                // Both floating views are checked against the higher of their two tops, so each is
                // judged by the same reference; a missing view counts as top 0.
                val betweenOffset =
                    kotlin.math.min(
                        mBinding?.floatingView?.top ?: 0,
                        mBinding?.floatingContainer?.top ?: 0
                    )
                if (activity.isScrollBeyondThreshold(
                        currentOffset = betweenOffset,
                        previousMargin = layoutParams.bottomMargin,
                        currentMargin = bottomOffset
                    )
                ) {
                    layoutParams.bottomMargin = bottomOffset
                    mBinding?.floatingView?.requestLayout()
                }
            }
        }

        // Move the floating container's bottom margin along with the app bar offset
        mBinding?.floatingContainer?.layoutParams?.let { layoutParams ->
            if (layoutParams is FrameLayout.LayoutParams && mBinding?.floatingContainer?.isVisible == true) {
                val betweenOffset =
                    kotlin.math.min(
                        mBinding?.floatingView?.top ?: 0,
                        mBinding?.floatingContainer?.top ?: 0
                    )
                if (activity.isScrollBeyondThreshold(
                        currentOffset = betweenOffset,
                        previousMargin = layoutParams.bottomMargin,
                        currentMargin = bottomOffset
                    )
                ) {
                    layoutParams.bottomMargin = bottomOffset
                    mBinding?.floatingContainer?.requestLayout()
                }
            }
        }

        // Move the bottom container's margin, relative to the bottom padding
        mBinding?.bottomContainer?.layoutParams?.let { layoutParams ->
            if (layoutParams is FrameLayout.LayoutParams && mBinding?.bottomContainer?.isVisible == true) {
                // This margin leaves out bottomPadding, so it equals the negated offset alone:
                // offset -40 gives 40.
                if (activity.isScrollBeyondThreshold(
                        currentOffset = mBinding?.bottomContainer?.top ?: 0,
                        previousMargin = layoutParams.bottomMargin,
                        currentMargin = bottomOffset - activity.bottomPadding
                    )
                ) {
                    layoutParams.bottomMargin = bottomOffset - activity.bottomPadding
                    mBinding?.bottomContainer?.requestLayout()
                }
            }
        }

        // Compare the toolbar's bottom edge with the list's top edge on screen
        val toolbarLocation = IntArray(2)
        val menuLocation = IntArray(2)
        mBinding?.toolbar?.getLocationOnScreen(toolbarLocation)
        view?.getLocationOnScreen(menuLocation)

        // Index 1 of a getLocationOnScreen array is the y coordinate, and adding the height gives
        // the toolbar's bottom edge; both values are nullable, and a null one keeps hideMenuLayout
        // false.
        val toolBarBottom =
            ListUtils.getSafely(1, toolbarLocation.toList())?.plus(mBinding?.toolbar?.height ?: 0)
        val menuTop =
            ListUtils.getSafely(1, menuLocation.toList())

        // The size10 dimension applies only when orpConfig defines a top radius, letting the
        // list's rounded top slide that far under the toolbar before it counts as covered.
        val recyclerRoundingOffset =
            activity.viewModel2?.orpConfig?.value?.topRadius?.let {
                ResourceUtils.getDimensionPixelSize(R.dimen.size10)
            } ?: 0
        // Example: a toolbar at y 24 with height 56 has its bottom at 80, and a list top at 75
        // hides the menu layout with no rounding offset, but not with an offset of 10, since 85 is
        // not below 80.
        val hideMenuLayout =
            toolBarBottom != null && menuTop != null && menuTop + recyclerRoundingOffset < toolBarBottom

        mBinding?.toolbar?.requestLayout()

        // Within 50 px of fully expanded, the top snippet state moves to ONBOARDING when the menu
        // cart applies; nothing here moves it back.
        if (activity.topSnippetState != TopSnippetState.ONBOARDING
            && kotlin.math.abs(verticalOffset) < 50f
        ) {
            if (activity.shouldShowMenuCart()) {
                activity.topSnippetState = TopSnippetState.ONBOARDING
            }
        }

        activity.onVerticalOffsetChanged(verticalOffset)

        // Switch the app bar state once the list passes under the toolbar
        if (hideMenuLayout) {
            // State is written only on a transition, so header colors animate once per crossing.
            // Collapsing disables the app bar behaviour and hands scrolling to the menu list, and
            // expanding reverses both.
            if (activity.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                activity.appBarState = AppBarStateChangeListener.State.COLLAPSED
                if (activity.shouldShowMenuCart()) {
                    activity.setAppBarBehaviourState(isEnabled = false)
                    activity.menuFragment.setScrollEnabled(true)
                }
                activity.updateHeaderColors(animate = true)
            }
        } else {
            if (activity.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                activity.appBarState = AppBarStateChangeListener.State.EXPANDED
                if (activity.shouldShowMenuCart()) {
                    activity.setAppBarBehaviourState(isEnabled = true)
                    activity.menuFragment.setScrollEnabled(false)
                }
                activity.updateHeaderColors(animate = true)
            }
        }

        activity.animateSearchBar(activity.recyclerView)
    }
}

package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState

/**
 * When the header snap ends the app bar rests at [targetOffset]; a header snapped CLOSED gives
 * scrolling back to the menu.
 */
class HeaderSnapEndListener(
    private val activity: ResMenuCartActivity,
    private val state: TopSnippetState,
    private val behavior: AppBarLayout.Behavior?,
    private val targetOffset: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        behavior?.setTopAndBottomOffset(targetOffset)
        activity.binding?.headerView?.requestLayout()
        if (state == TopSnippetState.CLOSED) {
            activity.setAppBarBehaviourState(false)
            activity.menuFragment?.setScrollEnabled(true)
        }
    }
}

package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.data.TopSnippetState

/**
 * Each frame of the header snap toward [state] moves the app bar to the animated offset (an int
 * animator) and lays the header out again; without an [AppBarLayout.Behavior] nothing moves.
 */
class HeaderOffsetUpdateListener(
    private val activity: ResMenuCartActivity,
    state: TopSnippetState,
    private val behavior: AppBarLayout.Behavior?,
    targetOffset: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        behavior?.setTopAndBottomOffset(animation.animatedValue as Int)
        activity.binding?.headerView?.requestLayout()
    }
}

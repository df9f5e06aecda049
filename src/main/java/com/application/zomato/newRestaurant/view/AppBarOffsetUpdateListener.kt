package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.google.android.material.appbar.AppBarLayout

/**
 * Drives a smooth [ResMenuCartActivity.animateAppBarOffset]: each frame moves the app bar
 * behaviour to the animated offset and tells the page, as the direct (non-animated) path does.
 * Without a behaviour the animator is cancelled.
 */
class AppBarOffsetUpdateListener(
    private val activity: ResMenuCartActivity,
    private val behavior: AppBarLayout.Behavior?,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (behavior == null) {
            animator.cancel()
            return
        }
        val offset = animation.animatedValue as Int
        behavior.setTopAndBottomOffset(offset)
        activity.onVerticalOffsetChanged(offset)
    }
}

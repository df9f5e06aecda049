/*
 * On each animation frame, moves the app bar to the animated offset and asks the app bar container
 * to lay out again so the new offset shows.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.google.android.material.appbar.AppBarLayout

class ResMenuAppbarOffsetListener(
    private val behavior: AppBarLayout.Behavior?,
    private val activity: LegendsResMenuCartActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values; any other value type fails this cast.
        val value = valueAnimator.animatedValue as Int
        behavior?.setTopAndBottomOffset(value)
        activity.binding?.appBarContainer?.requestLayout()
    }
}

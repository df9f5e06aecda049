package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View

/** Moves [view] down by the animator's value (px): a view that slides in from above its place. */
class OffsetUpdateListener(val view: View, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.translationY = (animation.animatedValue as Int).toFloat()
    }
}

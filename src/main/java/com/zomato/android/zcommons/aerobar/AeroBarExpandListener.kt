/*
 * Animation update listener that sets the host view's layout height from each animated Float
 * frame.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator

class AeroBarExpandListener(
    val host: AeroBarAnimator,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue
        if (animatedValue is Float) {
            val height = animatedValue.toFloat()
            // If the host view or its layout params are null, the frame changes nothing.
            val params = host.view?.layoutParams
            params?.height = height.toInt()
            host.view?.requestLayout()
        }
    }
}

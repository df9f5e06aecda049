package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator
import android.view.View

/**
 * Holds the aerobar's container ([animatedView]) whose height follows its content: [updateHeight]
 * animates the view from its current height to the height its content now measures.
 */
class AeroBarHeightHolder(var animatedView: View?) {

    fun updateHeight() {
        val view = animatedView ?: return
        val width = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(width, height)
        val target = view.measuredHeight
        if (target == view.height) return
        ValueAnimator.ofFloat(view.height.toFloat(), target.toFloat()).apply {
            addUpdateListener { animator ->
                view.layoutParams?.height = (animator.animatedValue as Float).toInt()
                view.requestLayout()
            }
            start()
        }
    }
}

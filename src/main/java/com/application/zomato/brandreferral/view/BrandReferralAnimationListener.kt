/*
 * Applies each frame of an Int ValueAnimator to a target chosen by mode: mode 0 resizes the
 * fragment's header views, mode 1 writes into one indicator dot, and other modes resize a plain
 * view. The target is cast on every update, so its type must match the mode.
 */
package com.application.zomato.brandreferral.view

import android.animation.ValueAnimator
import android.view.View
import com.zomato.android.zcommons.legacyViews.indicator.CircularFlowIndicator
import com.zomato.ui.lib.utils.UiViewUtils

class BrandReferralAnimationListener: ValueAnimator.AnimatorUpdateListener {
    private val mode : Int
    private val target: Any
    private val startValue: Int

    constructor(startValue: Int, mode: Int, target: Any) {
        this.mode = mode
        this.startValue = startValue
        this.target = target
    }

    constructor(view: View, defaultHeight: Int) {
        this.mode = 2
        this.startValue = defaultHeight
        this.target = view
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0 -> {
                with(target as BrandReferralFragment) {
                    // Height shrinks as the animated value grows: with startValue 600 and a frame
                    // value of 150, all three views become 450 pixels tall.
                    val delta = startValue - (animation.animatedValue as Int)
                    headerBackground?.layoutParams?.height = delta
                    headerContainer?.layoutParams?.height = delta
                    rootView?.layoutParams?.height = delta
                    rootView?.requestLayout()
                }
            }

            1 -> {
                val indicator = target as CircularFlowIndicator
                // In mode 1 startValue is a dot index; an out-of-range index skips the write but
                // the indicator still redraws.
                if(startValue >= 0 && startValue < indicator.dots.size) {
                    indicator.dots[startValue] = animation.animatedValue as Int
                }
                indicator.invalidate()
            }

            else -> {
                UiViewUtils.setHeight(target as View, (startValue - (animation.animatedValue as Int)))
            }
        }
    }
}

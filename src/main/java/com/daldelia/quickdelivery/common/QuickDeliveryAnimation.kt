package com.daldelia.quickdelivery.common

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/** Runs [progressBar] from [from] to [to] over the animation's duration (the cancel window's count-down). */
class QuickDeliveryAnimation(
    private val progressBar: ProgressBar,
    private val from: Int,
    private val to: Int
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}

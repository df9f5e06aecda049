package com.zomato.ui.lib.utils

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/** Moves [progressBar] from [from] to [to] over the animation's duration. */
class ProgressAnimation(val progressBar: ProgressBar, val from: Float, val to: Float) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }
}

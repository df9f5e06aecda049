package com.zomato.ui.lib.snippets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A horizontal progress bar that fills up to [targetProgress] (0..100) with an animation. */
class LinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /** Where the bar fills up to. */
    var targetProgress: Int = 0

    init {
        max = 100
    }

    companion object {
        /** The step posted once the bar is laid out: it fills from where it is to [targetProgress]. */
        @JvmStatic
        fun runPendingAction(bar: LinearProgressBar) {
            ObjectAnimator.ofInt(bar, "progress", bar.progress, bar.targetProgress).setDuration(500L).start()
        }
    }
}

package com.zomato.ui.lib.utils

import android.animation.ObjectAnimator
import android.view.View

/** Small view animations shared by the snippets. */
object AnimationUtility {

    /** A short side-to-side shake, telling the user that the tapped control is disabled. */
    @JvmStatic
    fun playDisabledClickAnimation(view: View) {
        val shift = view.resources.displayMetrics.density * 6
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, shift, -shift, shift, -shift, 0f).apply {
            duration = 300L
            start()
        }
    }

    /** Fades and scales [view] in from nothing to its full size. */
    @JvmStatic
    fun animateIn(view: View) {
        view.alpha = 0f
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200L).start()
    }
}

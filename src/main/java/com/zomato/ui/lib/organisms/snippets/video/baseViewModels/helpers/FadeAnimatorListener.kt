package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows [view] when a fade to [targetAlpha] starts, and hides it when a fade to 0 ends. */
class FadeAnimatorListener(private val view: View, private val targetAlpha: Float) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (targetAlpha == 0f) view.visibility = View.GONE
    }
}

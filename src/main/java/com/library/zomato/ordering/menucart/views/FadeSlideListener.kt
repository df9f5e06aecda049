package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Follows a fade-slide of [view]: it is shown when the slide in starts, and gone once the slide out
 * ends.
 */
class FadeSlideListener(private val view: View, private val slideIn: Boolean) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (slideIn) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!slideIn) view.visibility = View.GONE
    }
}

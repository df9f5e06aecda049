package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the snippet's shine and drops its animator once the sweep has run. */
class ShineAnimatorListener(private val snippet: ZV3ImageTextSnippetType6) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        snippet.shineView.visibility = View.GONE
        snippet.shineAnimator = null
    }
}

/*
 * Adapts a lambda into an animator listener whose only reaction is to an animation ending.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onEnd] once the animation ends. */
class AnimationEndListener(val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    /**
     * Cancelled animations also end, so onEnd runs after cancel too.
     */
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}

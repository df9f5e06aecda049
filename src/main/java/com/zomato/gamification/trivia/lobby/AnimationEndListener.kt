/*
 * When an animator ends, marks the lobby activity as no longer animating and asks it to hide its
 * animation.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(val activity: TriviaLobbyActivity?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val activity = activity ?: return
        // Skips activities that are finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.isAnimationPlaying = false
        activity.hideAnimation(null)
    }
}

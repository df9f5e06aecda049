/*
 * Hides the activity's overlay once the animation it listens to ends, and ignores start, cancel
 * and repeat.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.View

class ViewHideAnimatorListener(private val activity: DetailedScratchCardActivityV2) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * A cancelled animator also reports its end, so this runs after a cancel too.
     */
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.overlay.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

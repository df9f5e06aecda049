/*
 * Ties the host CalorieInfoVH's animated view to an animator's lifecycle: the view is shown when
 * the animation starts, then hidden when it ends or is cancelled, and the host's listener is told
 * it has finished.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.view.View

class ExpandAnimatorListener(private val host: CalorieInfoVH) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        host.animatedView.visibility = View.GONE
        host.animationListener?.onAnimationComplete()
    }

    override fun onAnimationCancel(animation: Animator) {
        host.animatedView.visibility = View.GONE
        host.animationListener?.onAnimationComplete()
    }

    override fun onAnimationStart(animation: Animator) {
        host.animatedView.visibility = View.VISIBLE
        // Clears the start delay, so any later run of the same expandAnimator begins at once.
        host.expandAnimator?.startDelay = 0
    }
}

/*
 * Removes every child view from the given frame layout once an observed animation ends; the start,
 * repeat and cancel callbacks do nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.widget.FrameLayout

class ContainerClearingAnimatorListener(private val container: FrameLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animator also reports its end, so the container is cleared in that case too.
        container.removeAllViews()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

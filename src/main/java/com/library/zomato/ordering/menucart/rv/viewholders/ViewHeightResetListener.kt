package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.view.ViewGroup

/**
 * Restores the content view of [viewHolder] to wrap its content when the animation is cancelled.
 */
class ViewHeightResetListener(val viewHolder: AnimatedViewHolder) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
    }

    /**
     * Only a cancel resets the height to wrap content; a normal end leaves the layout params as
     * they are.
     */
    override fun onAnimationCancel(animation: Animator) {
        viewHolder.contentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.contentView.requestLayout()
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

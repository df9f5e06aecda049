package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/** An added row's growth: cancelled it shows at full size; ended, the row may be recycled again and the add is reported done. */
class SqueezeAddAnimatorListener(
    val itemAnimator: SqueezeItemAnimator,
    val holder: RecyclerView.ViewHolder,
    val view: View,
    val animation: ViewPropertyAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchAddStarting(holder)
    }

    override fun onAnimationCancel(animator: Animator) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun onAnimationEnd(animator: Animator) {
        animation.setListener(null)
        view.setHasTransientState(false)
        itemAnimator.dispatchAddFinished(holder)
        itemAnimator.addAnimations.remove(holder)
    }
}

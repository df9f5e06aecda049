package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** The old row's part of a change: once it has slid and faded out, it is put back as it was and the change reported done. */
class BounceBackOldViewAnimatorListener(
    val itemAnimator: BounceBackItemAnimatorV2,
    val change: BounceBackItemAnimatorV2.ChangeInfo,
    val animation: ViewPropertyAnimator,
    val view: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchChangeStarting(change.oldHolder, true)
    }

    override fun onAnimationEnd(animator: Animator) {
        animation.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        itemAnimator.dispatchChangeFinished(change.oldHolder, true)
        itemAnimator.changeAnimations.remove(change.oldHolder)
    }
}

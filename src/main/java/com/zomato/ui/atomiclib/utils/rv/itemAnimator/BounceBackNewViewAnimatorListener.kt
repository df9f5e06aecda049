/*
 * Handles the new row's part of one BounceBackItemAnimatorV2 change, listening to that row's
 * property animation. At start it reports the new holder's change as starting. At end it resets
 * the view, reports the change finished and drops the holder from the animator's running
 * changeAnimations.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/** The new row's part of a change: it is reported done once it is back in place. */
class BounceBackNewViewAnimatorListener(
    val itemAnimator: BounceBackItemAnimatorV2,
    val change: BounceBackItemAnimatorV2.ChangeInfo,
    val animation: ViewPropertyAnimator,
    val view: View,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchChangeStarting(change.newHolder, false)
    }

    override fun onAnimationEnd(animator: Animator) {
        // The listener is cleared first so later animations on this view's animator do not call
        // back into this finished change.
        animation.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        // The new holder is reported finished, with false marking it as not the old item.
        itemAnimator.dispatchChangeFinished(change.newHolder, false)
        itemAnimator.changeAnimations.remove(change.newHolder)
    }
}

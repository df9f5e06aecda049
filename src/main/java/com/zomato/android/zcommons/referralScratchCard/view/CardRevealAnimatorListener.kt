/*
 * Waits for a card reveal animation to finish, then plays a 700 ms bounce that scales the
 * activity's card view to full size.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class CardRevealAnimatorListener(private val activity: DetailedScratchCardActivityV2) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Runs only when the activity resolves and is neither finishing nor destroyed; a null
        // resolution fails the == true check.
        if (AtomicViewUtils.getActivity(activity)?.let {
                !it.isFinishing && !it.isDestroyed
            } == true) {
            AnimatorUtil.animateScale(activity.binding.cardView, 700L, 1.0f).apply {
                interpolator = BounceInterpolator()
                start()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

/** Once the card has grown past its size, it settles back to full scale (1.0f), on a live page only. */
class ScratchCardAnimatorListener(private val activity: DetailedScratchCardActivity) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (AtomicViewUtils.getActivity(activity)?.let { !it.isFinishing && !it.isDestroyed } == true) {
            AnimatorUtil.animateScale(activity.binding.cardView, 350L, 1.0f).start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

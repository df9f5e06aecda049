package com.application.zomato.brandreferral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Once the header has collapsed over the list, the header is pinned or released by how much of the
 * list fits, as when the list is shown without the animation.
 */
class BrandReferralEndListener(private val fragment: BrandReferralFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.recyclerView?.post(BrandReferralLayoutRunnable(fragment, 0))
    }
}

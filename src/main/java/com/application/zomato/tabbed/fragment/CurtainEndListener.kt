package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zomato.android.zcommons.tabbed.data.CurtainData

/**
 * The curtain goes when its animation has played, unless the page has since been given another
 * curtain.
 */
class CurtainEndListener(
    private val fragment: TabsFragment,
    private val curtainData: CurtainData,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.curtainAnimationView?.removeAnimatorListener(this)
        if (fragment.searchHeaderData?.curtainData === curtainData) {
            fragment.dismissCurtain()
        }
    }
}

package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingHelper

/**
 * Applies an ARGB animator's colour to [target], by [kind]: 1 = the assisted-buying pill's
 * background (target an [AssistedBuyingHelper]), the only kind created.
 */
class ArgbAnimatorUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = animation.animatedValue as Int
        when (kind) {
            1 -> (target as AssistedBuyingHelper).pillView?.background?.setTint(color)
        }
    }
}

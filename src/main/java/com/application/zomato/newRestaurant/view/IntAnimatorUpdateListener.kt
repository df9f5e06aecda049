package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingHelper

/**
 * Applies an int animator's value to [target], by [kind]: 1 = the assisted-buying pill's width
 * (target an [AssistedBuyingHelper]), the only kind created.
 */
class IntAnimatorUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        when (kind) {
            1 -> (target as AssistedBuyingHelper).setPillWidth(value)
        }
    }
}

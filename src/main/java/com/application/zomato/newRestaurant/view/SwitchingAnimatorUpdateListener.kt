package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import com.application.zomato.tabbed.fragment.TabsFragment

/**
 * An animator update listener whose [type] picks the [target] it moves. Type 2: the shine sweep
 * of a tab page's header (TabsFragment), moved down by the animated px.
 */
class SwitchingAnimatorUpdateListener(val target: Any?, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            2 -> (target as TabsFragment).shineView?.translationY = ((animation.animatedValue as? Int) ?: 0).toFloat()
        }
    }
}

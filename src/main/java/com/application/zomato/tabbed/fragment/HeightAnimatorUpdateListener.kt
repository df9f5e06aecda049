package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment

/**
 * Moves a bottom sheet's peek height along an int animation. Kind 1: the customisation sheet
 * ([target]) also keeps the height it settles at.
 */
class HeightAnimatorUpdateListener(
    private val kind: Int,
    private val behavior: BottomSheetBehavior<*>,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = animation.animatedValue as? Int ?: return
        behavior.setPeekHeight(height, false)
        if (kind == 1) (target as BaseMenuCustomizationFragment).setSheetHeight(height)
    }
}

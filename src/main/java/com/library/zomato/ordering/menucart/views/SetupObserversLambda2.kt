package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

/**
 * Switches the bottom sheet between a half-expanded peek height and its reset height, depending on
 * the Boolean it receives.
 */
class SetupObserversLambda2(private val fragment: BaseMenuCustomizationFragment) : Function1<Boolean, Unit> {

    override fun invoke(setBottomSheetHalfExpanded: Boolean) {
        if (setBottomSheetHalfExpanded) {
            val ikParent = fragment.getSheetContainer().parent
            val behavior = BottomSheetBehavior.from(ikParent as View)

            // For example, a 2000 px screen and a ratio of 0.5 give a 1000 px peek, and the
            // overlay is set to the same height.
            val peekHeight = (ViewUtils.getScreenHeight() * fragment.getSheetHeightRatio()).toInt()

            // false applies the new peek height without animating.
            behavior.setPeekHeight(peekHeight, false)

            val view = fragment.mOverlay
            ViewUtils.setHeight(view, peekHeight)
        } else {
            fragment.resetSheetHeight()
        }
    }

}

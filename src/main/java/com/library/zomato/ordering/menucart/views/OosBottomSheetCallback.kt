/*
 * Dismisses the out-of-stock recommendations fragment when its bottom sheet reaches the hidden
 * state, allowing state loss.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the out-of-stock recommendations sheet once it is swiped away. */
class OosBottomSheetCallback(private val fragment: CartOosRecommendationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The isAdded check skips a fragment no longer attached.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.isAdded) fragment.dismissAllowingStateLoss()
    }

    /**
     * Slide progress needs no handling.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

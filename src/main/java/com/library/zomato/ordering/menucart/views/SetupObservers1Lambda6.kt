package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.fragment.HeightAnimatorUpdateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

/**
 * Once the customisation list is laid out, grows the bottom sheet toward the container height with
 * a 600 ms peek-height animation, capped at a share of the screen height. It then pins the list's
 * minimum height and installs the keyboard listener. The sheet work runs only while the
 * customisation live data is true. The minimum-height step runs once per fragment, guarded by
 * isMinimumHeightSet.
 */
class SetupObservers1Lambda6(private val fragment: BaseMenuCustomizationFragment) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        if (fragment.getCustomisationViewModel()?.customisationLiveData?.getValue() == true) {
            val customisationConfigData =
                fragment.getCustomisationData().customisationConfig
            // Example: on a 2000 px screen the cap is 2000 px with shouldIncreaseSheetHeight and
            // 1800 px without it, so a 1950 px container is then cut to 1800.
            val reservedDistance =
                if (customisationConfigData?.shouldIncreaseSheetHeight == true) 1.0 else 0.9
            // Cap the sheet height at a fraction of the screen height
            val maxHeight =
                (ViewUtils.getScreenHeight() * reservedDistance).toInt()
            var newHeight =
                fragment.getSheetContainer().height
            if (newHeight > maxHeight) {
                ViewUtils.setHeight(fragment.getSheetContainer(), maxHeight)
                newHeight = maxHeight
            }
            val ikParent =
                fragment.getSheetContainer().parent
            // The sheet container's parent must be a View carrying a BottomSheetBehavior;
            // otherwise the cast or BottomSheetBehavior.from throws.
            val behavior = BottomSheetBehavior.from(ikParent as View)

            // Animates from the current peek height to the possibly capped container height, and
            // each frame's value goes to HeightAnimatorUpdateListener along with the behavior and
            // the fragment.
            val animator = ValueAnimator.ofInt(
                behavior.peekHeight,
                newHeight
            )
            animator.setDuration(600)
            animator.addUpdateListener(
                HeightAnimatorUpdateListener(
                    1,
                    behavior,
                    fragment
                )
            )
            animator.start()
        }
        if (!fragment.isMinimumHeightSet) {
            // Uses the first measured height as a floor, so later content changes cannot make the
            // list measure smaller than that.
            fragment.getRecyclerView().setMinimumHeight(
                fragment.getRecyclerView().measuredHeight
            )
            fragment.isMinimumHeightSet = true
        }
        // The keyboard listener is set only when all three keyboard views exist.
        if (fragment.keyboardRootView != null && fragment.keyboardScrollView != null && fragment.keyboardFooterView != null) {
            fragment.setKeyboardListener(
                FragmentKeyboardListener(
                    fragment
                )
            )
        }
    }
}

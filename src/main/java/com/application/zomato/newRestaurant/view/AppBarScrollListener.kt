/*
 * Drives the header's look from the app bar offset. A collapse fraction decides the expanded or
 * collapsed state, and a separate alpha fades the toolbar background toward white. The fraction is
 * measured against a share of the header height, and the divisor for that share depends on
 * delivery mode, flow and the rounded-corner setting. The alpha, from 0 to 255, also toggles the
 * toolbar divider and the collapsed header view, and any non-zero offset dismisses the tooltip and
 * the spotlight.
 */
package com.application.zomato.newRestaurant.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class AppBarScrollListener(val activity: ResMenuCartActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange

        // Divisor applied to the header height, depending on flow and delivery mode
        val heightModifier =
            if (activity.isDelivering() && activity.initModel2?.flow == ResMenuInitModel.Flow.MENU) {
                if (activity.viewModel2?.pageHeader?.value?.shouldRoundCornerInHeader == true) 14f
                else 5f
            } else if (activity.initModel2?.flow == ResMenuInitModel.Flow.MENU && !activity.isDelivering()) {
                if (activity.viewModel2?.pageHeader?.value?.shouldRoundCornerInHeader == true) 1.2f
                else 20f
            } else if (activity.isDelivering() && activity.initModel2?.flow == ResMenuInitModel.Flow.DINING) 14f
            else if (!activity.isDelivering() && activity.initModel2?.flow == ResMenuInitModel.Flow.DINING) 20f
            else if (!activity.isDelivering()) 1.2f else 3f


        // The bar must scroll past this many pixels before it counts as collapsed: a 300 px header
        // with divisor 5 gives 60.
        val heightZeroOffset = (activity.binding?.headerContainer?.height ?: 0) / heightModifier
        val scrollPercentage = (verticalOffset + heightZeroOffset)

        val offset =
            if (scrollPercentage < 0f) abs(scrollPercentage)
            else 0f

        // Continuing the example, offset -90 goes 30 px past the threshold and gives s 0.5, while
        // offset -40 stays short of it and gives s 0; with no scroll range s is 1, which means
        // collapsed.
        val s =
            if (totalScrollRange == 0) 1f
            else min(offset / heightZeroOffset, 1f)

        // Alpha follows the absolute offset up to headerHeight2: with headerHeight2 200 and offset
        // -50 it is 0.25, which becomes 64 after scaling and rounding.
        val alphaPercentage =
            min(1f, min(abs(verticalOffset), activity.headerHeight2).toFloat() / activity.headerHeight2.toFloat())

        val alphaValue = (alphaPercentage * 255f).roundToInt()

        // White with the scroll-based alpha
        val newBgColor =
            ColorUtils.setAlphaComponent(
                -1,
                alphaValue
            )

        // State is written only on a transition; expanding notifies the activity, and collapsing
        // pauses the header Lottie animation.
        if (s == 0f && activity.appBarState != AppBarStateChangeListener.State.EXPANDED) {
            activity.appBarState = AppBarStateChangeListener.State.EXPANDED
            activity.updateHeaderColors(animate = false)
            activity.onAppBarExpanded()
        } else if (s > 0f && activity.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
            activity.appBarState = AppBarStateChangeListener.State.COLLAPSED
            activity.updateHeaderColors(animate = false)
            activity.binding?.headerLottie?.pauseAnimation()
        }

        if(verticalOffset != 0){
            activity.firstLazy.value.tooltip?.dismiss()
            activity.tooltipManager.dismissSpotlight(activity.scrollHelper)
        }

        if (alphaValue == 255) {
            if (activity.binding?.toolbarDivider?.visibility == View.GONE) {
                activity.binding?.toolbarDivider?.visibility = View.VISIBLE
            }
        } else {
            if (activity.binding?.toolbarDivider?.visibility == View.VISIBLE) {
                activity.binding?.toolbarDivider?.visibility = View.GONE
            }
        }

        // The collapsed header view is toggled only while isAppBarExpanded is true; otherwise its
        // visibility is left as it is.
        if (activity.isAppBarExpanded) {
            if (alphaValue == 255) {
                if (activity.binding?.collapsedHeaderView?.visibility == View.GONE) {
                    activity.binding?.collapsedHeaderView?.visibility = View.VISIBLE
                }
            } else {
                if (activity.binding?.collapsedHeaderView?.visibility == View.VISIBLE) {
                    activity.binding?.collapsedHeaderView?.visibility = View.GONE
                }
            }
        }

        // Colors are reapplied only when the toolbar's current color differs. At offset 0 the
        // header background is restored instead of tinting the status bar with the fading white.
        if ((activity.binding?.toolbar?.background as? ColorDrawable)?.color != newBgColor) {
            activity.binding?.toolbar?.setBackgroundColor(newBgColor)
            activity.binding?.toolbarBackgroundView?.setBackgroundColor(activity.backgroundColor)
            if (verticalOffset != 0) {
                activity.updateStatusBarColor(isLightBg = true, colorToSet = newBgColor)
            } else {
                activity.updateHeaderBackground()
            }
        }

        activity.animateSearchBar(activity.topSnippetsRecyclerView)
    }
}

/*
 * Handles taps for two screens, with the mode fixed by whichever public constructor built the
 * listener. Mode 0 resolves a button's click action through the fragment's view model. It then
 * runs the button's secondary actions in order, where a dismiss_page action finishes the activity
 * instead of being resolved, and finally reports the click to the tracker. Mode 1 flips an
 * aerobar's expanded flag and collapses or expands the booking fragment's footer to match.
 */
package com.application.zomato.brandreferral.view

import android.view.View
import com.zomato.dining.trBookingFlowV2.AerobarDataV2
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper.AtomicLibTrackingHelper as ClickTracker
import com.zomato.ui.atomiclib.utils.ListUtils
import io.perfmark.AppHolder

/**
 * owner and data hold differently typed objects in each mode; the private constructor keeps the
 * mode paired with matching types, since onClick casts them without checks.
 */
class BrandReferralClickListener private constructor(private val mode: Int, val owner: Any, val position: Int, val data: Any): View.OnClickListener {

    constructor(owner: BrandReferralFragment, position: Int, data: ButtonData): this(0, owner, position, data)
    constructor(owner: AerobarDataV2, trBookingFragment: TrBookingFragment, position: Int): this(1, owner, position, trBookingFragment)

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                with(owner as BrandReferralFragment) {
                    val buttonData = data as ButtonData
                    viewModel?.resolveAction(position, buttonData.clickAction)
                    buttonData.secondaryClickActions?.let {
                        if (it.isNotEmpty()) {
                            for (action in it) {
                                if (action.actionType.equals("dismiss_page", ignoreCase = true)) {
                                    activity?.let { currentActivity -> ListUtils.finishActivity(currentActivity) }
                                } else {
                                    // Secondary actions are resolved at position 0, not at the
                                    // tapped button's position.
                                    viewModel?.resolveAction(0, action)
                                }
                            }
                        }
                    }
                    // Tracking is skipped when AppHolder.atomicProvider is null.
                    AppHolder.atomicProvider?.let { provider ->
                        ClickTracker.track(provider.getTracker(), buttonData, null, 14)
                    }
                }
            }
            else -> {
                val aerobarData = owner as AerobarDataV2
                val trBookingFragment = data as TrBookingFragment
                // A null isExpanded counts as collapsed, so the first tap expands; toggleFooter
                // receives the state before the flip, true when collapsing.
                if (aerobarData.isExpanded == true) {
                    aerobarData.isExpanded = false
                    TrBookingFragment.toggleFooter(
                        trBookingFragment.binding.aerobarLayout.collapsibleContainer,
                        true,
                        trBookingFragment.binding.aerobarLayout.accordionIcon,
                        position
                    )
                } else {
                    aerobarData.isExpanded = true
                    TrBookingFragment.toggleFooter(
                        trBookingFragment.binding.aerobarLayout.collapsibleContainer,
                        false,
                        trBookingFragment.binding.aerobarLayout.accordionIcon,
                        position
                    )
                }
            }
        }
    }
}

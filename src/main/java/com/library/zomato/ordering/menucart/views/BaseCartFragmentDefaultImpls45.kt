/*
 * Handles a show/hide flag for the checkout button. True may show the tooltip and, in full-page
 * mode, reload the adapter with the latest cart list, while false or null hides the tooltip
 * container and scrolls the list to the top.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.android.zcommons.utils.ButtonAnimationUtils

internal class BaseCartFragmentDefaultImpls45(
    private val fragment: BaseCartFragment,
) : Function1<Boolean?, Unit> {
    override operator fun invoke(
        it: Boolean?,
    ) {
        val button = fragment.cartButton
        val show = it ?: false
        val binding = button.binding
        // Showing the tooltip needs all four checks to pass, and any failure, including a true
        // value, hides the container.
        if (show && button.isTooltipEnabled &&
            ButtonAnimationUtils.isCooldownOver(button.lastTooltipShownTime) &&
            ButtonAnimationUtils.isTooltipAllowed("cart_checkout_button")
        ) {
            // The show time is stored before showing, so the next cooldown check measures from
            // now.
            button.lastTooltipShownTime = System.currentTimeMillis()
            button.tooltipPopup = ButtonAnimationUtils.showTooltip(
                binding.tooltipContainer,
                ButtonAnimationUtils.defaultTooltipType,
                ButtonAnimationUtils.defaultTooltipDuration,
                "cart_checkout_button",
                button.cartButtonData?.messageText
            )
        } else {
            binding.tooltipContainer.visibility = View.GONE
        }
        val enabled = it ?: false
        if (enabled && (fragment.cartViewModel?.cartConfigMode == CartConfigMode.full_page)) {
            val updatedData = fragment.cartViewModel?.updateCartLiveData?.value?.list
            if (updatedData != null) {
                // Clearing before setItems leaves only the latest items, and a null list leaves
                // the adapter unchanged.
                fragment.cartAdapter.clear()
                fragment.cartAdapter.setItems(updatedData)
            }
        } else if (!enabled) {
            // When false, the list scrolls back to its top instead.
            fragment.recyclerView.scrollToPosition(0)
        }
    }
}

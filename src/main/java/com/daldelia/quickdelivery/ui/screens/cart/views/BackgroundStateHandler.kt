/*
 * Reloads the fragment's cart when a refresh is requested, unless the current cart response is
 * already checkout-ready.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import com.daldelia.quickdelivery.ui.screens.cart.models.CartState

internal class BackgroundStateHandler(
    private val fragment: CartFragment,
) : (Boolean) -> (Unit) {
    override fun invoke(refreshCart: Boolean) {
        // A missing response or cart state compares unequal, so it counts as not checkout-ready
        // and allows a reload.
        val isCheckoutState =
            fragment.viewModel.cartResponseLd.value?.cartResponse?.cartState == CartState.checkout_ready
        if (refreshCart && !isCheckoutState) {
            fragment.viewModel.loadCart()
        }
    }
}

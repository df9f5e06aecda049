package com.daldelia.quickdelivery.ui.screens.cart.models

/** Where the cart stands, as the server's cart_state names it; only a checkout_ready cart can be paid for. */
@Suppress("EnumEntryName")
enum class CartState {
    checkout_ready,
    address_required,
    unserviceable,
    empty,
}

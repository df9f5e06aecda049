package com.library.zomato.ordering.menucart.rv.data.cart

/** How a dish of the cart changed: added, its quantity or customisation changed, or removed. */
enum class CartUpdateState {
    ADD,
    MODIFY,
    REMOVE,
}

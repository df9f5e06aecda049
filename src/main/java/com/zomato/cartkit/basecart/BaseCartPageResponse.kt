package com.zomato.cartkit.basecart

/**
 * A cart page as the backend answers it; each cart type extends it with its own sections.
 */
open class BaseCartPageResponse {
    /** The page's checkout button (its action places the order), where the cart type has one. */
    open val checkoutButtonData: com.zomato.ui.atomiclib.data.button.ButtonData? get() = null
}

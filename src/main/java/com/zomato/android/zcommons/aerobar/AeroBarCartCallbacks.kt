package com.zomato.android.zcommons.aerobar

import com.application.zomato.app.orderkit.OrderKitCartEvent

/**
 * Interface for managing cart-related operations within the Aero Bar component
 * Handles cart expansion, visibility, state management, and cart events
 */
interface AeroBarCartCallbacks {
    /**
     * Determines if the cart is currently visible
     * @return Boolean indicating whether the cart is visible
     */
    fun isCartVisible(): Boolean

    /**
     * resets the cart
     */
    fun resetCart()

    /**
     * Expands or collapses the cart view
     * @param isExpanded Boolean indicating whether the cart should be expanded (true) or collapsed (false)
     */
    fun setCartExpanded(isExpanded: Boolean)

    /**
     * Updates the cart state
     */
    fun updateCartState(
        lineCart: Boolean,
        hasCartExpired: Boolean,
        cartId: Long? = null,
        showIncrementAnimation: Boolean,
        isClearCartCtaVisible: Boolean? = null,
    )

    /**
     * Hides the cart view
     */
    fun hideCart()

    /**
     * handles different events in cart
     * @param id Event Id
     * @param postAbandonCartEvent Event data
     */
    fun handleCartEvent(
        id: Int,
        postAbandonCartEvent: OrderKitCartEvent.Data,
    )
}

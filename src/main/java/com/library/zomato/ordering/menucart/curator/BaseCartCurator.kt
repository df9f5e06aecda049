package com.library.zomato.ordering.menucart.curator

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Turns the cart's dishes into the rows the cart list shows.
 */
open class BaseCartCurator {

    /**
     * The row of [orderItem]: its stepper starts disabled when [disableStepper], [placeholderImage] shows until
     * the dish's image loads, and a dish with customisation groups on the menu is marked customised.
     */
    open fun getCartOrderItemData(
        orderItem: OrderItem,
        sharedModel: CartDataRepository,
        placeholderImage: ImageData?,
        disableStepper: Boolean
    ): CartOrderItemData = CartOrderItemData(orderItem).apply {
        placeholderImageData = placeholderImage
        isDisableStepper = disableStepper
        stepperState = if (disableStepper) 1 else 0
        shouldShowCustomized = !sharedModel.menuMap[orderItem.item_id]?.groups.isNullOrEmpty()
    }
}

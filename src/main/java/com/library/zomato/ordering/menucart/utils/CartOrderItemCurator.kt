/*
 * Builds the cart row for one order item and decides whether its quantity stepper is locked. The
 * base curator supplies the row, availability is resolved from the shared repository's menu map
 * and menu info, and the result goes to both the order item and the row.
 */
package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.curator.BaseCartCurator
import com.library.zomato.ordering.menucart.helpers.BaseMenuRvDataCurator
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

class CartOrderItemCurator(
    val sharedModel: CartDataRepository
) : BaseCartCurator() {

    fun createCartOrderItemData(orderItem: OrderItem): CartOrderItemData {

        val disableStepper = false
        val cartOrderItemData =
            super.getCartOrderItemData(orderItem, sharedModel, null, disableStepper)
        cartOrderItemData.isUseExpandedImage = false
        cartOrderItemData.isShowImage = true

        val itemId = orderItem.item_id
        val menuItem = sharedModel.menuMap[itemId]

        // True only while the restaurant is delivering and either the item is absent from menuMap
        // or the availability check's first value is false; e.g. when the restaurant is not
        // delivering this gives false, so the stepper is disabled.
        val isOutOfStock = if (menuItem == null) {
            sharedModel.isRestaurantDelivering
        } else {
            sharedModel.isRestaurantDelivering && !BaseMenuRvDataCurator.MenuItemAvailabilityResolver.checkAvailabilityState(
                menuItem = menuItem, menus = sharedModel.menuInfo?.menus, menuTabs = sharedModel.menuInfo?.menuTabs
            ).first
        }

        orderItem.isStepperDisabled = !isOutOfStock

        cartOrderItemData.isDisableStepper = !isOutOfStock
        // Stepper state is 1 when the stepper is disabled, 0 otherwise
        cartOrderItemData.stepperState = if (isOutOfStock) 0 else 1

        return cartOrderItemData
    }
}

package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

/** The repeat sheet's cart: the menu's cart ([cartRepo]) and the customisation ([customizationHelperData]) it asks about. */
class RepeatCustomisationRepository(val cartRepo: MenuCartRepository, val customizationHelperData: CustomizationHelperData) {

    fun getCartItems(): HashMap<String, ArrayList<OrderItem>> = cartRepo.selectedItems

    /** The line of dish [itemId] in [cartItems] with the customisation [uuid]; without a uuid, the dish's last line. */
    fun getSameOrderItemCustomisationInCart(uuid: String?, itemId: String, cartItems: HashMap<String, ArrayList<OrderItem>>): OrderItem? {
        val lines = cartItems[itemId].orEmpty().filter { it.quantity > 0 }
        return if (uuid.isNullOrEmpty()) lines.lastOrNull() else lines.firstOrNull { it.uuid == uuid }
    }

    fun getMenuItem(itemId: String?): ZMenuItem? = cartRepo.menuMap[itemId]

    /** Puts [quantity] of [menuItem], with the options picked in it, in the cart as a new line. */
    fun addMenuItem(menuItem: ZMenuItem, quantity: Int) {
        cartRepo.addItem(MenuCartHelper.createOrderItem(menuItem, true, null), quantity)
        cartRepo.refreshCart()
    }

    /** One more of the cart line [item]. */
    fun addOrderItem(item: OrderItem) = cartRepo.addOrderItem(item)
}

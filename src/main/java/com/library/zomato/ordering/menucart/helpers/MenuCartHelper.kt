package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Helpers of the menu and cart screens over their rows and cart items.
 */
class MenuCartHelper {
    companion object {
        /** Whether the row is a dish row of the menu. */
        @JvmStatic
        fun isMenuItemData(rvData: UniversalRvData?): Boolean = rvData is MenuItemData

        /** Whether a row left out by the menu's filters is a dish (and so counts as a hidden dish). */
        @JvmStatic
        fun filteredOutItemPredicate(rvData: UniversalRvData?): Boolean = rvData is MenuItemData

        /** The dish of a menu row, or null for any other row. */
        @JvmStatic
        fun getMenuItemData(rvData: UniversalRvData?): MenuItemData? = rvData as? MenuItemData

        /** The picks of a cart dish as one line: its choice text, or its groups' items joined. */
        @JvmStatic
        fun getOrderItemDescription(orderItem: OrderItem): String =
            orderItem.choice_text?.takeIf { it.isNotBlank() }
                ?: orderItem.groups.orEmpty().flatMap { it.items.orEmpty() }.mapNotNull { it.item_name }.joinToString(", ")

        /** Whether the dish was ordered with customisation groups. */
        @JvmStatic
        fun isCustomizable(orderItem: OrderItem): Boolean = !orderItem.groups.isNullOrEmpty()

        /** Every cart item of [cartItems] (the lists of dishes by item id) in one list. */
        @JvmStatic
        fun getAllItems(cartItems: HashMap<String, ArrayList<OrderItem>>?): ArrayList<OrderItem> =
            ArrayList(cartItems?.values.orEmpty().flatten())

        /** The cart's items in one list; the same as [getAllItems]. */
        @JvmStatic
        fun getCartItems(cartItems: HashMap<String, ArrayList<OrderItem>>?): ArrayList<OrderItem> = getAllItems(cartItems)
    }
}

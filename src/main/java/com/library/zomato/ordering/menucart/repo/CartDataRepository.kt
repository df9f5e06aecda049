package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem

/**
 * The cart's shared data as the menu, cart and customisation screens read it: the restaurant, its
 * menu items by id and the order being placed.
 */
interface CartDataRepository {
    val resId: Int

    /** Every menu item of the restaurant, by item id. */
    val menuMap: HashMap<String, ZMenuItem>

    val isRestaurantDelivering: Boolean

    var orderId: String?

    /** The dishes in the cart, by item id (one entry per customisation of the item). */
    val selectedItems: HashMap<String, ArrayList<OrderItem>>

    /** For each item id, the categories of alternatives (their indices) that exclude it. */
    fun setItemCategoryHashMap(itemCategoryHashMap: LinkedHashMap<String, MutableList<String?>?>)

    /** Whether no item is in the cart. */
    fun isCartEmpty(): Boolean
}

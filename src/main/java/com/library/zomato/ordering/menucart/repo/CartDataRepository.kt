package com.library.zomato.ordering.menucart.repo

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

    /** For each item id, the categories of alternatives (their indices) that exclude it. */
    fun setItemCategoryHashMap(itemCategoryHashMap: LinkedHashMap<String, MutableList<String?>?>)

    /** Whether no item is in the cart. */
    fun isCartEmpty(): Boolean
}

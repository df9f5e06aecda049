package com.library.zomato.ordering.menucart.gold.helpers

import com.library.zomato.ordering.data.OrderItem

/** Sums over the cart's gold items: the dishes the gold membership applies to. */
object GoldCartHelper {

    private fun goldItems(cart: HashMap<String, ArrayList<OrderItem>>): List<OrderItem> =
        cart.values.flatten().filter { it.isGoldApplicable }

    /** How many gold dishes the cart holds, counting quantities. */
    @JvmStatic
    fun getGoldItemCount(cart: HashMap<String, ArrayList<OrderItem>>): Int = goldItems(cart).sumOf { it.quantity }

    /** What the cart's gold dishes cost together (unit cost times quantity). */
    @JvmStatic
    fun getGoldItemsTotal(cart: HashMap<String, ArrayList<OrderItem>>): Double =
        goldItems(cart).sumOf { it.unit_cost * it.quantity }

    /** Whether the cart holds gold dishes and its total covers them. */
    @JvmStatic
    fun isMinOrderReached(cart: HashMap<String, ArrayList<OrderItem>>, cartTotal: Double): Boolean =
        getGoldItemCount(cart) > 0 && cartTotal >= getGoldItemsTotal(cart)
}

/*
 * Caches saved O2 carts in memory by order id. initialise loads them on the IO dispatcher, and
 * getDishesForOrder reads from that map.
 */
package com.library.zomato.ordering.common

import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.getSavedCartEntities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SavedCart {

    val orders: HashMap<Int, Order> = hashMapOf()

    suspend fun initialise() = withContext(Dispatchers.IO) {
        // Entities whose toOrder is null are skipped; if an orderId repeats, the last entity wins.
        getSavedCartEntities(SavedCartIdentifier.O2_CART).forEach { entity ->
            entity.toOrder()
                ?.let { orders[entity.orderId] = it }
        }
    }

    fun getDishesForOrder(orderId: Int): ArrayList<*>? {
        return orders[orderId]?.dishes
    }
}

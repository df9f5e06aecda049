package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.OrderItem

/** The dish last sent to the cart from home, by item id. */
object CartItemCache {

    @JvmField
    val items: HashMap<String, ArrayList<OrderItem>> = HashMap()
}

package com.library.zomato.ordering.menucart.models

/** How an order reaches the user; [deliveryModePickup] is the "delivery_mode" value that selects it. */
enum class OrderType(val deliveryModePickup: String) {
    DELIVERY("delivery"),
    PICKUP("pickup"),
}

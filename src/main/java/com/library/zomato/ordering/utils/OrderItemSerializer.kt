package com.library.zomato.ordering.utils

import com.google.gson.JsonObject
import com.google.gson.h_2
import com.google.gson.i_2
import com.library.zomato.ordering.data.OrderItem

class OrderItemSerializer : i_2<OrderItem?> {
    override fun a(
        item: OrderItem?,
        context: h_2?,
    ): JsonObject {
        // Both arguments are forced non-null, so a null item or context throws.
        return OrderSerializationUtils.serializeOrderItem(item!!, context!!)
    }
}

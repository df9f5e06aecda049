/*
 * Serializer that hands a non-null OrderItem and its context to
 * OrderSerializationUtils.serializeOrderItem.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonObject
import com.google.gson.SerializationContext
import com.google.gson.JsonObjectSerializer
import com.library.zomato.ordering.data.OrderItem

class OrderItemSerializer : JsonObjectSerializer<OrderItem?> {
    override fun serialize(
        item: OrderItem?,
        context: SerializationContext?,
    ): JsonObject {
        // A null item or context throws NullPointerException here.
        return OrderSerializationUtils.serializeOrderItem(item!!, context!!)
    }
}

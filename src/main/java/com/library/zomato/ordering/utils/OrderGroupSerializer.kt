/*
 * Serializer that hands a non-null OrderGroup and its context to
 * OrderSerializationUtils.serializeOrderGroup.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonObject
import com.google.gson.SerializationContext
import com.google.gson.JsonObjectSerializer
import com.library.zomato.ordering.data.OrderGroup

class OrderGroupSerializer : JsonObjectSerializer<OrderGroup?> {
    override fun serialize(
        group: OrderGroup?,
        context: SerializationContext?,
    ): JsonObject {
        // A null group or context throws NullPointerException here.
        return OrderSerializationUtils.serializeOrderGroup(group!!, context!!)
    }
}

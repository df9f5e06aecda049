package com.library.zomato.ordering.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.SerializationContext
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem

/**
 * Writes an order's dishes the way the order is sent to the server: each dish with its quantity,
 * prices and chosen customisation groups, each group with its chosen dishes.
 */
object OrderSerializationUtils {

    @JvmStatic
    fun serializeOrderItem(item: OrderItem, context: SerializationContext): JsonObject = JsonObject().apply {
        addProperty("item_id", item.item_id)
        addProperty("item_name", item.item_name)
        addProperty("quantity", item.quantity)
        addProperty("unit_cost", item.unit_cost)
        addProperty("total_cost", item.total_cost)
        item.choice_text?.let { addProperty("choice_text", it) }
        item.offerData?.let { add("offer_data", context.serialize(it)) }
        add("groups", JsonArray().apply { item.groups?.forEach { add(serializeOrderGroup(it, context)) } })
    }

    @JvmStatic
    fun serializeOrderGroup(group: OrderGroup, context: SerializationContext): JsonObject = JsonObject().apply {
        addProperty("group_id", group.group_id)
        addProperty("name", group.name)
        add("items", JsonArray().apply { group.items?.forEach { add(serializeOrderItem(it, context)) } })
    }
}

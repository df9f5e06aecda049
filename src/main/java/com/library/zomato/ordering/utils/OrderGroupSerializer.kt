package com.library.zomato.ordering.utils

import com.google.gson.JsonObject
import com.google.gson.h_2
import com.google.gson.i_2
import com.library.zomato.ordering.data.OrderGroup

class OrderGroupSerializer : i_2<OrderGroup?> {
    override fun a(
        group: OrderGroup?,
        context: h_2?,
    ): JsonObject {
        // Both arguments are forced non-null, so a null group or context throws.
        return OrderSerializationUtils.serializeOrderGroup(group!!, context!!)
    }
}

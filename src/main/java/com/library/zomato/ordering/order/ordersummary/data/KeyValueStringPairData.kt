package com.library.zomato.ordering.order.ordersummary.data

import java.io.Serializable

/**
 * One row of the order summary: a label and its value, either of which may be empty.
 */
data class KeyValueStringPairData(
    val keyText: String? = null,
    val valueText: String? = null
) : Serializable

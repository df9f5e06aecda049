package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** A gold action (add the plan, open its page) with the source it is tracked under. */
data class GoldActionWithTrackingData(
    val data: GoldActionData?,
    val source: String? = null
) : Serializable

package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold state of an order being built, with the membership's image shown beside it. */
data class OrderGoldStateData(
    val goldState: GoldState?,
    val goldImageUrl: String? = null
) : Serializable

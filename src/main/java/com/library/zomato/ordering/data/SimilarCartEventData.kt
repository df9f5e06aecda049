package com.library.zomato.ordering.data

import java.io.Serializable

/** Asks the menu to offer a similar restaurant's cart: the restaurant and the items to carry over. */
data class SimilarCartEventData(
    val resId: Int,
    val itemIds: List<String> = emptyList()
) : Serializable

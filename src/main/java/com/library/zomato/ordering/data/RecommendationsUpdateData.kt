package com.library.zomato.ordering.data

import java.io.Serializable

/** New recommendations to show under the dish [itemId]. */
data class RecommendationsUpdateData(
    val itemId: String?,
    val recommendedItemIds: List<String> = emptyList()
) : Serializable

package com.library.zomato.ordering.data

import java.io.Serializable

/** Opens the add-on recommendation sheet for the dish [itemId] of the restaurant [resId]. */
data class OpenAddOnRecommendationModel(
    val resId: Int = 0,
    val itemId: String? = null
) : Serializable

package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import java.io.Serializable

/** What a restaurant page opens with: the restaurant, the flow it was opened for and the deeplink's query params. */
data class ResInitModel(
    val resId: Int,
    val flow: Flow,
    val queryParams: String? = null
) : Serializable {
    enum class Flow { DINING, REVIEW }
}

package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The restaurant the page shows, as other screens opened from it need it: its id and name. */
data class RestaurantMetaDataHolder(
    val resId: Int,
    val resName: String? = null,
) : Serializable

package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One line of a timings sheet as the server sends it: the days and the hours (e.g. "Mon - Fri", "11am - 11pm"). */
data class RestaurantHeaderTimingObjectData(
    @SerializedName("days") @Expose val days: String? = null,
    @SerializedName("timing") @Expose val timing: String? = null
) : Serializable

package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A restaurant header's timings action: the week's opening hours, its happy hours and a note under them. */
data class RestaurantHeaderTimingsData(
    @SerializedName("opening_hours") @Expose val openingHours: List<RestaurantHeaderTimingObjectData>? = null,
    @SerializedName("happy_hours") @Expose val happyHours: List<RestaurantHeaderTimingObjectData>? = null,
    @SerializedName("disclaimer") @Expose val disclaimer: TextData? = null
) : ActionData, Serializable

package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event listed in search: its name, where it is held and how far that is. */
data class EventData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("distance_text") val distanceText: String? = null,
    @SerializedName("restaurant") val restaurant: EventRestaurant? = null
) : Serializable {

    data class EventRestaurant(
        @SerializedName("name") val name: String? = null,
        @SerializedName("location") val location: Location? = null
    ) : Serializable

    data class Location(@SerializedName("locality") val locality: String? = null) : Serializable
}

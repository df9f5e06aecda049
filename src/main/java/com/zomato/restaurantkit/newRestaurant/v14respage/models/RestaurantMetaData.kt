package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant page header's data: the restaurant's name, a subtitle, and where it is. */
class RestaurantMetaData(
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("header_subtitle") @Expose val headerSubtitle: String? = null,
    @SerializedName("location") @Expose val location: Location? = null,
) : Serializable {

    class Location(
        @SerializedName("locality_verbose") @Expose val locality: String? = null,
    ) : Serializable
}

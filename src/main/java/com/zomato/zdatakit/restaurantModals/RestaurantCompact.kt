package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant as lists show it: its id, name and locality. */
open class RestaurantCompact(
    @SerializedName("id") @Expose var id: Int = 0,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("locality_verbose") @Expose var localityVerbose: String? = null,
) : Serializable {

    /** Whether the restaurant takes delivery orders at this moment. */
    @SerializedName("is_delivering_now")
    @Expose
    var isDeliveringNow: Boolean = false

    /** A copy with only these basic fields, small enough to hand to the restaurant page. */
    val strippedDownRestaurantObject: RestaurantCompact
        get() = RestaurantCompact(id, name, localityVerbose)
}

package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

/** A restaurant as the server sends it; lists hold it wrapped in a [Container]. */
open class Restaurant : RestaurantCompact(), Serializable {

    /** The restaurant's delivery menu info (charges, taxes, subzones), resolved like a menu's. */
    @SerializedName("delivery_info")
    @Expose
    var deliveryInfo: com.library.zomato.ordering.data.ZMenuInfo? = null

    /** The signed-in user's own review of the restaurant, when there is one. */
    @SerializedName("my_review")
    @Expose
    var myReview: com.zomato.zdatakit.restaurantModals.Review? = null

    class Container(
        @SerializedName("restaurant") @Expose var restaurant: Restaurant? = null,
    ) : Serializable
}

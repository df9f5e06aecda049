package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A kind of menu a restaurant has; lists hold it wrapped in a [Container]. */
class RestaurantMenuType : Serializable {
    class Container(@SerializedName("menu_type") @Expose var restaurantMenuType: RestaurantMenuType? = null) : Serializable
}

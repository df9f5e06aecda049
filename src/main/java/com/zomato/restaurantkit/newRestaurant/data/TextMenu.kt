package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's menu as text; lists hold it wrapped in a [Container]. */
class TextMenu : Serializable {
    class Container(@SerializedName("text_menu") @Expose var textMenu: TextMenu? = null) : Serializable
}

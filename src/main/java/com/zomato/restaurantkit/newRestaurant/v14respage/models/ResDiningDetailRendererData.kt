package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The dining-details row of the restaurant page. */
class ResDiningDetailRendererData(val restaurantDiningDetailsData: RestaurantDiningDetailsData) : UniversalRvData {

    /** The restaurant's dining details: the button under them. */
    class RestaurantDiningDetailsData(
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
    ) : Serializable
}

package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One order ("tab") as the server sends it, and the wrapper it comes in. */
class ZTab : Serializable {

    /** The wrapper a tab comes in inside tab lists. */
    class Container : Serializable {
        @SerializedName("tab")
        @Expose
        var ztab: ZTab? = null
    }

    /** Whether the order's page offers "repeat order". */
    @SerializedName("show_reorder_button")
    @Expose
    var isShowReorderButton: Boolean = false

    /** The restaurant the order was placed at, with its delivery menu info. */
    @SerializedName("restaurant")
    @Expose
    var restaurant: com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant? = null

    /** The order's dishes. */
    @SerializedName("order")
    @Expose
    var order: Order? = null
}

package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.ZLocation
import java.io.Serializable

/** What ordering needs first: the subzones the restaurant delivers to, as sent and once unwrapped. */
class OrderPrerequisites : Serializable {
    @SerializedName("delivery_subzones")
    @Expose
    var deliverySubzoneContainers: ArrayList<ZLocation.OrderContainer?>? = null

    var deliverySubzonesList: ArrayList<ZLocation?>? = null
}

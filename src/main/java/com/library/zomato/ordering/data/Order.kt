package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A cart or a past order: the dishes in it. */
class Order : Serializable {

    @SerializedName("dishes")
    @Expose
    var dishes: ArrayList<OrderItem> = ArrayList()
}

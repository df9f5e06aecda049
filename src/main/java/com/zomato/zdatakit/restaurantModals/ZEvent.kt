package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event at a restaurant; the answer lists them wrapped, in an [ArrayContainer]. */
class ZEvent : Serializable {
    class Container(@SerializedName("event") @Expose var event: ZEvent? = null) : Serializable

    class ArrayContainer(@SerializedName("events") @Expose var eventContainers: ArrayList<Container>? = null) : Serializable {
        /** The events unwrapped, in order. */
        val events: ArrayList<ZEvent>
            get() = ArrayList(eventContainers.orEmpty().mapNotNull { it.event })
    }
}

package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A kind of place (cafe, bar, ...); the answer lists them wrapped, in an [OuterContainer]. */
class Establishment : Serializable {
    class Container(@SerializedName("establishment") @Expose var establishment: Establishment? = null) : Serializable

    class OuterContainer(@SerializedName("establishments") @Expose var establishmentContainers: ArrayList<Container>? = null) : Serializable {
        /** The establishments unwrapped, in order. */
        val establishments: ArrayList<Establishment>
            get() = ArrayList(establishmentContainers.orEmpty().mapNotNull { it.establishment })
    }
}

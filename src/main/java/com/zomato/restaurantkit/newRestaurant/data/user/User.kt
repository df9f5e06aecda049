package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user as the server sends it; lists hold it wrapped in a [Container]. */
open class User : Serializable {
    @SerializedName("id") @Expose var id: Int = 0
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("review_limit") @Expose var reviewLimit: Int = 0
    @SerializedName("wishlist") @Expose private var wishlist: ArrayList<Any>? = null

    /** The user's wishlist entries, as the server sent them. */
    fun get_wishlist(): ArrayList<Any>? = wishlist

    class Container(
        @SerializedName("user") @Expose var user: User? = null,
    ) : Serializable
}

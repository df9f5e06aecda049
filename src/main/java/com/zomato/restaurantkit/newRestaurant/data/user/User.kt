package com.zomato.restaurantkit.newRestaurant.data.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.Follow
import java.io.Serializable

/** A user as the server sends it; lists hold it wrapped in a [Container]. */
open class User : Serializable {
    @SerializedName("id") @Expose var id: Int = 0
    @SerializedName("name") @Expose var name: String? = null
    @SerializedName("review_limit") @Expose var reviewLimit: com.zomato.zdatakit.userModals.ReviewLimit? = null
    @SerializedName("wishlist") @Expose private var wishlist: ArrayList<Any>? = null

    /** The user's wishlist entries, as the server sent them. */
    fun get_wishlist(): ArrayList<Any>? = wishlist

    @SerializedName("followers") @Expose private var followers: ArrayList<Follow.Container>? = null
    @SerializedName("following") @Expose private var following: ArrayList<Follow.Container>? = null

    /** The people who follow the user, unwrapped. */
    fun get_followers(): ArrayList<Follow> = ArrayList(followers.orEmpty().mapNotNull { it.followObject })

    /** The people the user follows, unwrapped. */
    fun get_following(): ArrayList<Follow> = ArrayList(following.orEmpty().mapNotNull { it.followObject })

    class Container(
        @SerializedName("user") @Expose var user: User? = null,
    ) : Serializable
}

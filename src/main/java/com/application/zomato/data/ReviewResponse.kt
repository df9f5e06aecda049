package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.zomato.zdatakit.restaurantModals.Review

/** A page of reviews as the server sends it. */
class ReviewResponse : Serializable {
    @SerializedName("reviews") @Expose var reviewContainers: ArrayList<Review.Container>? = null

    /** The reviews unwrapped, in order; none when the answer has none. */
    val reviews: ArrayList<Review>
        get() = ArrayList(reviewContainers.orEmpty().mapNotNull { it.review })
}

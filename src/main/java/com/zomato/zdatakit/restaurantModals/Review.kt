package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A review of a restaurant; lists hold it wrapped in a [Container]. */
class Review : Serializable {
    @SerializedName("id") @Expose var id: String? = null
    @SerializedName("rating") @Expose var rating: Float = 0f
    @SerializedName("review_text") @Expose var reviewText: String? = null
    @SerializedName("likes_count") @Expose var likesCount: Int = 0

    class Container(@SerializedName("review") @Expose var review: Review? = null) : Serializable
}

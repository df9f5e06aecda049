package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.Review
import java.io.Serializable

/** The few reviews the restaurant page shows, under their [title]. */
class HighlightedReviews(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("reviews") @Expose val reviews: ArrayList<Review>? = null,
) : Serializable

package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reviews section's heading and its note on how reviews are kept trustworthy. */
class ReviewSectionText(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("description_long") @Expose val descriptionLong: String? = null,
    @SerializedName("image") @Expose val image: String? = null,
) : Serializable

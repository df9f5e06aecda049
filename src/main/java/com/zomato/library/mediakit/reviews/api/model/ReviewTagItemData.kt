package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag that a review can carry (a dish, a trait): the text shown and sent with the review. */
data class ReviewTagItemData(
    @SerializedName("text") @Expose val text: String? = null,
) : Serializable

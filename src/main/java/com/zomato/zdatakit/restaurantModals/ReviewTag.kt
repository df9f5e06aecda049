package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag that a restaurant's reviews can be filtered by (e.g. "Ambience"). */
data class ReviewTag(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("text") @Expose var text: String? = null
) : Serializable

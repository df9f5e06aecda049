package com.application.zomato.red.nitro.goldRating

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The rating page of a gold visit or a gold specials cart: its title and the reasons to pick from. */
data class GoldRatingPageData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("reasons") val reasons: List<Reason>? = null
) : Serializable {

    data class Reason(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("text") val text: String? = null
    ) : Serializable
}

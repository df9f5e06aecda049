package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Who recommends the restaurant: [upType] holds the line to show and the recommenders' pictures. */
class RecommendationStatus(
    @SerializedName("up") @Expose var upType: Recommenders? = null,
) : Serializable {

    class Recommenders(
        @SerializedName("string") @Expose var string: String? = null,
        @SerializedName("images") @Expose var images: ArrayList<String>? = null,
    ) : Serializable
}

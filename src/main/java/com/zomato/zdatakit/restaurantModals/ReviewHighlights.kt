package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What reviewers say of a restaurant's aspects: a score (out of 5) per aspect. */
class ReviewHighlights(
    @SerializedName("sections") @Expose var sections: ArrayList<Section>? = null,
) : Serializable {

    class Section(
        @SerializedName("title") @Expose var sectionTitle: String? = null,
        @SerializedName("score") @Expose var score: Float = 0f,
    ) : Serializable
}

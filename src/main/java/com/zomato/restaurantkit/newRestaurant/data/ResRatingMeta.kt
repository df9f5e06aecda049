package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's rating summary: the spam notice, the votes per star and the recent rating streak. */
class ResRatingMeta(
    @SerializedName("spam_review_text") @Expose val spamReviewText: String? = null,
    @SerializedName("total_votes_text") @Expose val totalVotesText: String? = null,
    @SerializedName("histogram") @Expose val histogramArray: ArrayList<HistogramBar>? = null,
    @SerializedName("rating_streak_heading") @Expose val ratingStreakHeading: String? = null,
    @SerializedName("rating_streak") @Expose val ratingStreakArray: ArrayList<Float>? = null,
) : Serializable {

    /** One bar of the histogram: how many voted [rating] stars. */
    class HistogramBar(
        @SerializedName("rating") @Expose val rating: Int = 0,
        @SerializedName("votes") @Expose val votes: Int = 0,
    ) : Serializable
}

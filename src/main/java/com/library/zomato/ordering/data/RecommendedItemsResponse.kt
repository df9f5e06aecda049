package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The menu's recommendations answer: its status and the data the recommendations are built from. */
data class RecommendedItemsResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("for_recommendation_data") @Expose val forRecommendationData: ForRecommendationData? = null,
) : Serializable {

    /** What recommendations are built from: how alternatives to a dish are picked. */
    data class ForRecommendationData(
        @SerializedName("alternate_recommendations_config") @Expose
        val alternateRecommendationsConfig: AlternateRecommendationsConfig? = null,
    ) : Serializable
}

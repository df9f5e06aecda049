/*
 * Gson model of the recommendations answer.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The recommendations answer: its [Recommendation]s, each wrapped. */
class RecommendationsContainer : Serializable {
    /**
     * Stays null when the key is absent; each entry keeps its wrapper.
     */
    @SerializedName("recommendations") @Expose var recommendationsContainer: ArrayList<Recommendation.Container>? = null
}

package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The quiz video's settings: what to tell the player when the connection can't keep up. */
class TriviaVideoConfig(
    @SerializedName("low_internet_config")
    @Expose
    val lowInternetConfig: LowInternetConfig? = null
) : Serializable {

    class LowInternetConfig(
        @SerializedName("message")
        @Expose
        val message: String? = null
    ) : Serializable
}

package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How often the lobby page is fetched again while it waits: [interval] in seconds. */
class TriviaPollingData(
    @SerializedName("interval") @Expose val interval: Long? = null
) : Serializable

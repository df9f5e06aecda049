package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The trivia server's clock, that the game's timers go by. */
class TriviaServerStatusResponseData(
    @SerializedName("current_server_timestamp") @Expose val currentServerTimestamp: Long? = null,
) : Serializable

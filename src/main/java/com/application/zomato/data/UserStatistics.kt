package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's statistics answer; it comes wrapped in a [ResponseContainer]. */
class UserStatistics : Serializable {
    class ResponseContainer(@SerializedName("response") @Expose var userStatsResponse: UserStatistics? = null) : Serializable
}

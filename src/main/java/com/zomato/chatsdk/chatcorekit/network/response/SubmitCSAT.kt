package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The feedback (CSAT) a user submits for a chat session: the rating picked and each question's answer. */
class SubmitCSAT(
    @SerializedName("session_id") @Expose val sessionId: String? = null,
    @SerializedName("feedback_id") @Expose val feedbackId: String? = null,
    @SerializedName("rating_id") @Expose val ratingId: String? = null,
    @SerializedName("feedback_rating_id") @Expose val feedbackRatingId: String? = null,
    @SerializedName("questionnaire") @Expose val questionnaire: List<Questionnaire>? = null,
) : Serializable

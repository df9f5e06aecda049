package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One question's answer in a feedback submission: the ids of the picked options or the typed text. */
class Questionnaire(
    @SerializedName("question_id") @Expose val questionID: Int? = null,
    @SerializedName("selected_option_ids") @Expose val selectedOptionIds: ArrayList<String>? = null,
    @SerializedName("text_answer") @Expose val textAnswer: String? = null,
) : Serializable

package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a quiz answer sent: the question it was for and whether the answer was right. */
class TriviaQuizQuestionCountResponseData(
    @SerializedName("question_id") @Expose private val questionId: String? = null,
    @SerializedName("is_correct") @Expose private val correct: Boolean? = null,
) : Serializable {
    fun getQuestionID(): String? = questionId

    fun isCorrect(): Boolean? = correct
}

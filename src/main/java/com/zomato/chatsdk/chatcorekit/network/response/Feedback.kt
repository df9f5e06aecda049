/*
 * Gson-mapped model of a chat feedback form. The selected rating carries the questions to ask, and
 * each question carries its options. textAnswer and Option.selected are vars, so the user's
 * answers are written onto these same objects. Their ids and text line up with the fields of
 * Questionnaire and SubmitCSAT.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A chat session's feedback form: the rating the user picked with its questions. */
class Feedback(
    @SerializedName("selected_rating") @Expose var selectedFeedbackRating: FeedbackRating? = null,
) : Serializable {

    /**
     * A rating choice with its two server ids and the questions asked under it; questions stays
     * null when the server sends none.
     */
    class FeedbackRating(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("feedback_rating_id") @Expose val feedbackRatingId: String? = null,
        @SerializedName("questions") @Expose val questions: List<Question>? = null,
    ) : Serializable

    /** A question: "text" takes a typed answer, "multiselect"/"singleSelect" pick among [options]. */
    class Question(
        @SerializedName("id") @Expose val questionID: Int? = null,
        @SerializedName("type") @Expose val questionType: String? = null,
        @SerializedName("text_answer") @Expose var textAnswer: String? = null,
        @SerializedName("options") @Expose val options: List<Option>? = null,
    ) : Serializable

    /**
     * One choice of a select question; selected defaults to false and is a var, so a tap flips it
     * in place.
     */
    class Option(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("tag") @Expose val tag: Int? = null,
        @SerializedName("selected") @Expose var selected: Boolean = false,
    ) : Serializable
}

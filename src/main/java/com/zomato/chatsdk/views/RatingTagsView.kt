package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The tags of a chat rating question; a tag tap reports the question and the tag to [interaction]. */
class RatingTagsView @JvmOverloads constructor(
    context: Context,
    val interaction: Interaction,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var questionsAndTagsData: QuestionsAndTagsData? = null

    class QuestionsAndTagsData(var questionID: String? = null)

    interface Interaction {
        fun onRatingTagClicked(questionId: String, tagId: String?)
    }
}

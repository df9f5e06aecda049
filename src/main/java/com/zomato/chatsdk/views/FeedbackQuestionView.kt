package com.zomato.chatsdk.views

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout

/** One question of the feedback page; a text question has [answerEditText]. */
class FeedbackQuestionView(context: Context) : LinearLayout(context) {
    var answerEditText: EditText? = null
}

package com.zomato.chatsdk.activities

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/** The chat's feedback page: one question view per question in [questionsContainer]. */
class FeedbackActivity : AppCompatActivity() {
    var questionsContainer: LinearLayout? = null
}

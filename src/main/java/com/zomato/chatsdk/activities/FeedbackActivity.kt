package com.zomato.chatsdk.activities

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.viewmodels.FeedbackActivityVM

/** The chat's feedback page: one question view per question in [questionsContainer]. */
class FeedbackActivity : AppCompatActivity() {
    var questionsContainer: LinearLayout? = null
    var viewModel: FeedbackActivityVM? = null
    var sessionId: String? = null
    var feedbackId: String? = null
}

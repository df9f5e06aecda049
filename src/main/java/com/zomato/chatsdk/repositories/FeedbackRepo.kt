package com.zomato.chatsdk.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT

/** The feedback page's form and the answers submitted from it. */
class FeedbackRepo(var feedback: Feedback? = null) {
    val submittedCsat = MutableLiveData<SubmitCSAT>()

    fun submitCsat(body: SubmitCSAT) {
        submittedCsat.value = body
    }
}

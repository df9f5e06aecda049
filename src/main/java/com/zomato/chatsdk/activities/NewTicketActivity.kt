package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.activities.helpers.ChatMediaHelper

/** The chat SDK's new support ticket page; media picked for it come back to [mediaHelper]. */
class NewTicketActivity : AppCompatActivity() {
    val mediaHelper = ChatMediaHelper()

    /** The ticket form: a tap on submit sends it. */
    class NewTicketVM : androidx.lifecycle.ViewModel() {
        val submitEvent = androidx.lifecycle.MutableLiveData<Unit>()

        fun onSubmitClicked() {
            submitEvent.value = Unit
        }
    }

    var viewModel: NewTicketVM? = null
}

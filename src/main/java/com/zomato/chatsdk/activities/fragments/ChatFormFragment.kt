package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.activities.helpers.ChatMediaHelper

/** A form inside a chat; media picked for it come back to [mediaHelper]. */
class ChatFormFragment : Fragment() {
    val mediaHelper = ChatMediaHelper()
}

package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/** The chat's main window; a bubble whose options dialog was used becomes its selected bubble. */
class ChatMainWindowFragment : Fragment() {

    var selectedBubble: BaseBubbleData? = null
        private set

    fun handleBubbleClick(bubbleData: BaseBubbleData) {
        selectedBubble = bubbleData
    }
}

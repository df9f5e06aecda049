package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.viewmodels.ChatMainWindowVM

/** The chat's main window; a bubble whose options dialog was used becomes its selected bubble. */
class ChatMainWindowFragment : Fragment() {

    private var selectedBubble: BaseBubbleData? = null

    fun handleBubbleClick(bubbleData: BaseBubbleData) {
        selectedBubble = bubbleData
    }

    /** Null once the selected bubble's options are done with. */
    fun setSelectedBubble(bubbleData: BaseBubbleData?) {
        selectedBubble = bubbleData
    }

    /** The window's messages that failed to send. */
    val chatViewModel: ChatMainWindowVM? by lazy { ChatMainWindowVM() }
    val viewModel: ChatMainWindowVM? get() = chatViewModel

    lateinit var chatWindow: ChatWindow

    /** Actions the window ran, in order, with where each came from. */
    val handledActions = ArrayList<Pair<ChatBaseAction, ActionOrigin>>()

    fun handleActions(actions: List<ChatBaseAction>, origin: ActionOrigin) {
        actions.forEach { handledActions.add(it to origin) }
    }
}

package com.zomato.chatsdk.chatcorekit.polling

import com.zomato.chatsdk.chatcorekit.network.response.UnreadCountResponse

/**
 * Polls the chat backend for the unread count. The app only hands it a [Callback]
 * (com.zomato.chatsdk.init.UnreadCountListener) that receives each answer.
 */
class ChatUnreadCountPoller {

    interface Callback {
        fun onUnreadCountReceived(response: UnreadCountResponse)
    }
}

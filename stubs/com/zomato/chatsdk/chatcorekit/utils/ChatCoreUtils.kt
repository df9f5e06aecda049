// Stand-in for the chat SDK's core state helpers (the outside chat library's engine): whether the
// chat socket is connected, and the tracking value of a chat action.
package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction

object ChatCoreUtils {
    @Volatile
    var isConnected: Boolean = false
        private set

    @JvmStatic
    fun setConnected(connected: Boolean) {
        isConnected = connected
    }

    @JvmStatic
    fun getTrackingValue(action: ChatBaseAction?): String? = ChatUtils.getActionDetails(action)
}

package com.zomato.chatsdk.init

import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatcorekit.network.response.UnreadCountResponse
import com.zomato.chatsdk.chatcorekit.polling.ChatUnreadCountPoller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * Callback for ChatUnreadCountPoller. Only payloadVars is required besides the events interface.
 * coroutineContext defaults to GlobalScope and the other settings default to null.
 */
class UnreadCountListener(
    val payloadVars: HashMap<String, String>,
    private val chatSdkEventsInterface: ChatSdkEventsInterface,
    val coroutineContext: CoroutineScope? = GlobalScope,
    val timeoutMillis: Long? = null,
    val lifecycleOwner: LifecycleOwner? = null,
    val eventName: String? = null
) : ChatUnreadCountPoller.Callback {
    /**
     * Nothing in this class assigns poller or tag, so both stay null unless set through these
     * public vars.
     */
    var poller: ChatUnreadCountPoller? = null
    var tag: String? = null

    /**
     * When unreadCount is null, this returns with no effect.
     */
    override fun onUnreadCountReceived(response: UnreadCountResponse) {
        // A reported unread count is passed on to the events interface.
        if (response.unreadCount != null) {
            chatSdkEventsInterface.onUnreadCountReceived(response.unreadCount)
        }
    }

    interface ChatSdkEventsInterface {
        fun onUnreadCountReceived(unreadCount: Int)
    }
}

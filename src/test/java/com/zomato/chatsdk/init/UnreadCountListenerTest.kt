package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.network.response.UnreadCountResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** The unread-count poller's answer: the listener passes the reported count on to the chat's events interface. */
class UnreadCountListenerTest {

    @Test
    fun reportedCountIsPassedOn() {
        val counts = ArrayList<Int>()
        val listener = UnreadCountListener(hashMapOf(), object : UnreadCountListener.ChatSdkEventsInterface {
            override fun onUnreadCountReceived(unreadCount: Int) {
                counts.add(unreadCount)
            }
        })
        listener.onUnreadCountReceived(UnreadCountResponse(3))
        listener.onUnreadCountReceived(UnreadCountResponse())
        assertEquals(listOf(3), counts)
    }
}

package com.zomato.chatsdk.init

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The chat SDK's commons callbacks, once the commons kit's communicator: found by the chat's tag, they show its empty states and its toasts. */
@RunWith(RobolectricTestRunner::class)
class ChatSdkCommonsCallbacksTest {

    @Test
    fun chatCallbacksServeTheCommonsKit() {
        val context = RuntimeEnvironment.getApplication()
        val appCommunicator = CommonsInit.communicator
        CommonsInit.communicator = ChatSdkCommonsCallbacks
        try {
            val communicator = CommonsInitializer.getHandler("CHAT")
            assertSame(ChatSdkCommonsCallbacks, communicator)

            val view = NoContentView(context)
            view.visibility = View.GONE
            CommonsInit.communicator.showNoContentView(context, view, NoContentViewData().apply { title = "No chats yet" }, 7)
            assertEquals(View.VISIBLE, view.visibility)
            assertEquals("No chats yet", view.findViewById<TextView>(R.id.ncv_title).text.toString())

            // A UI event without a name is refused by the chat's tracker; the callbacks keep it from the caller.
            CommonsInit.communicator.trackUiEvent(null, UI_TYPE.FRAGMENT, UI_EVENT_TYPE.LOADED)
        } finally {
            CommonsInit.communicator = appCommunicator
        }
    }

    @Test
    fun toastRequestShowsTheMessage() {
        ChatSdkCommonsCallbacks.showToast("Message copied")
        assertEquals("Message copied", ShadowToast.getTextOfLatestToast())
    }
}

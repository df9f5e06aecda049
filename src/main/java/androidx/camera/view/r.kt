package androidx.camera.view

import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow

/** Scrolls [chatWindow]'s messages by [dy] once the window's bottom edge has moved by it (the keyboard opened or closed), so the same messages stay in view. */
class r(private val dy: Int, private val chatWindow: ChatWindow) : Runnable {
    override fun run() {
        chatWindow.recyclerView.scrollBy(0, dy)
    }
}

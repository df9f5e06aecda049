/*
 * Gives the chat window an adapter of 50 rows, each 100 px tall, and lays it out in an activity.
 * It then scrolls down 300 px and expects the available scroll offset to read -300, the negative
 * of the distance moved from the top.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's message list on a screen. */
@RunWith(RobolectricTestRunner::class)
class ChatWindowTest {

    @Test
    fun theOffsetFollowsTheListScrolledAwayFromTheTop() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val window = ChatWindow(activity)
        window.chatAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // 50 rows of 100 px make 5000 px of content, so a 300 px scroll has room to move.
            override fun getItemCount() = 50
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(window)
        // Lets the layout pass run so rows exist before scrolling.
        shadowOf(Looper.getMainLooper()).idle()

        window.scrollBy(0, 300)
        // Lets scroll work queued on the main looper update the offset before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(-300, window.availableScrollOffset.get())
    }
}

package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import java.util.concurrent.atomic.AtomicInteger

/** The chat's message list. */
class ChatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    /** How far (px, up is negative) the window can scroll back up: minus its current scroll. */
    val availableScrollOffset = AtomicInteger(0)

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        availableScrollOffset.set(-computeVerticalScrollOffset())
    }

    var chatAdapter: RecyclerView.Adapter<*>?
        get() = adapter
        set(value) {
            adapter = value
        }

    /** Whether a new message scrolls the list down by itself. */
    var isAutoScrollEnabled: Boolean = true

    /** Whether messages arrived below what is shown, and the position of the newest of them. */
    var isNewRecordAvailable: Boolean = false
    var maxAvailableRecordsPosition: Int? = null

    /** A scroll by this many pixels still to be made, in place of the scroll to the bottom. */

    var pendingOffset: Float? = null

    /** Scrolls to the last message; BETTER_SMOOTH jumps close to it first, then glides. */
    fun scrollToBottom(scrollType: ScrollType) {
        val last = (chatAdapter?.itemCount ?: 0) - 1
        if (last < 0) return
        when (scrollType) {
            ScrollType.INSTANT -> scrollToPosition(last)
            ScrollType.SMOOTH -> smoothScrollToPosition(last)
            ScrollType.BETTER_SMOOTH -> {
                scrollToPosition(maxOf(0, last - JUMP_DISTANCE))
                smoothScrollToPosition(last)
            }
        }
    }

    companion object {
        private const val JUMP_DISTANCE = 5
    }
}

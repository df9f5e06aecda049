package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import java.util.concurrent.atomic.AtomicInteger

/** The chat's message list. */
class ChatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
    }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /** How far (px, up is negative) the window can scroll back up: minus its current scroll. */
    val availableScrollOffset = AtomicInteger(0)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        availableScrollOffset.set(-t)
    }

    var chatAdapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }

    /** Scrolls to the last message; BETTER_SMOOTH jumps close to it first, then glides. */
    fun scrollToBottom(scrollType: ScrollType) {
        val last = (chatAdapter?.itemCount ?: 0) - 1
        if (last < 0) return
        when (scrollType) {
            ScrollType.INSTANT -> recyclerView.scrollToPosition(last)
            ScrollType.SMOOTH -> recyclerView.smoothScrollToPosition(last)
            ScrollType.BETTER_SMOOTH -> {
                recyclerView.scrollToPosition(maxOf(0, last - JUMP_DISTANCE))
                recyclerView.smoothScrollToPosition(last)
            }
        }
    }

    companion object {
        private const val JUMP_DISTANCE = 5
    }
}

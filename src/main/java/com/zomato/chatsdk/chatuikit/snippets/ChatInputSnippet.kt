package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** The chat's input row: the text field, its attachment icons, and the message being replied to. */
class ChatInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told of taps on the attachment icons. */
    interface ChatInputInteraction {
        fun onAttachmentIconClicked(iconType: String?, text: String, replyData: Any?)
    }

    /** Whoever hears the row's taps (a [ChatInputInteraction] among them). */
    var interaction: Any? = null

    val inputTextField: EditText? = EditText(context)

    private var replyData: Any? = null

    init {
        addView(inputTextField)
    }

    /** The message the typed text replies to, or null. */
    fun getReplyData(): Any? = replyData

    fun setReplyData(data: Any?) {
        replyData = data
    }
}

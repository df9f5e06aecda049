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

    /** The right icon's kinds: send the text, or record a voice note. */
    enum class RightIconTypes { SEND_ICON, AUDIO_ICON }

    /** Told when a message is sent: its text, the message it replies to and the icon that sent it. */
    interface Listener {
        fun onSendMessage(text: String, replyData: Any?, iconType: RightIconTypes)
    }

    /** Told when the send button is tapped, with the typed text and the message it replies to. */
    interface ChatInputListener {
        fun onSendClicked(text: String, replyData: Any?)
    }

    /** Whoever hears the row's taps (a [ChatInputInteraction] among them). */
    var interaction: Any? = null

    val inputTextField: EditText? = EditText(context)

    private var currentReplyData: Any? = null

    /** The message the typed text replies to, or null. */
    val replyData: Any?
        @JvmName("replyDataValue") get() = currentReplyData

    /** Whether a voice note is being recorded, and whether this chat takes voice notes. */
    var isRecording: Boolean = false
    var audioRecordingEnabled: Boolean = false

    fun canRecordAudio(): Boolean = audioRecordingEnabled

    fun setInputEnabled(enabled: Boolean) {
        inputTextField?.isEnabled = enabled
    }

    /** Clears the typed text, the reply and the recording. */
    fun resetInput() {
        inputTextField?.setText("")
        currentReplyData = null
        isRecording = false
    }

    init {
        addView(inputTextField)
    }

    /** The message the typed text replies to, or null. */
    fun getReplyData(): Any? = currentReplyData

    fun setReplyData(data: Any?) {
        currentReplyData = data
    }
}

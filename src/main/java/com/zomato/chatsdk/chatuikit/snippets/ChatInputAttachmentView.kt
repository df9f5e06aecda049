package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat input's row of attachment icons; a tapped icon's type goes to [attachmentListener]. */
class ChatInputAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface AttachmentListener {
        fun onAttachmentIconClicked(iconType: String)
    }

    var attachmentListener: AttachmentListener? = null
}

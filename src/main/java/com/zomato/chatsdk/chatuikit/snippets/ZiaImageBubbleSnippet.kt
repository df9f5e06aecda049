package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** The chat bot's image bubble; a tap hands the image, the extras and its message id to [listener]. */
class ZiaImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class Data(val imageUrl: String? = null, val messageId: String? = null) : Serializable

    interface Listener {
        fun onZiaImageClicked(data: Data, extra: Any?, messageId: String?)
    }

    var data: Data? = null
    var extra: Any? = null
    var listener: Listener? = null
}

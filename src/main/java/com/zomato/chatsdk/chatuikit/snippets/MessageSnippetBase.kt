package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of a chat message snippet with one action; a tap goes to [interaction]. */
open class MessageSnippetBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onAction()
    }

    var interaction: Interaction? = null
}

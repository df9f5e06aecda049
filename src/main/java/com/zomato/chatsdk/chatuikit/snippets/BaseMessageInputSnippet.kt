package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Base of the chat window's message input bars. While an input action is being handled the bar is
 * busy; a posted WebViewLineCountRunnable (case 0) clears the flag, and a posted
 * SnippetActionRunnable (case 0) hides [autoHideView].
 */
open class BaseMessageInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onInputAction()
    }

    var listener: Listener? = null
    var isBusy = false
    var autoHideView: View? = null
}

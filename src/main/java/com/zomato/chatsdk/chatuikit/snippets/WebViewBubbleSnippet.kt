package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData

/**
 * A chat bubble of text; WebViewLineCountRunnable shows [expandView] once the laid-out text
 * reaches the bubble's maxLines.
 */
class WebViewBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val textView = TextView(context)
    var expandView: View? = null
    var bubbleData: BaseBubbleData? = null

    init {
        orientation = VERTICAL
        addView(textView)
    }
}

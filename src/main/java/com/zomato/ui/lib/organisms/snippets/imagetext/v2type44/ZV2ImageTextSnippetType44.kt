package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v2 image-text snippet type 44; it shows a press when tapped, which a posted step lifts. */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The step posted after a tap: the snippet's pressed look is lifted. */
        @JvmStatic
        fun runPendingAction(snippet: ZV2ImageTextSnippetType44) {
            snippet.isPressed = false
        }
    }
}

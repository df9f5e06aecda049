package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The v2 image-text snippet type 44; it shows a press when tapped, which a posted step lifts. Its [resizableView]
 * narrows from [expandedWidth] as it collapses; its texts keep their data colours while it is wider than
 * [textColorWidthThreshold].
 */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V2ImageTextSnippetDataType44? = null
    var resizableView: View? = null
    var titleTextView: TextView? = null
    var subtitleTextView: TextView? = null
    var subtitle2TextView: TextView? = null
    var expandedWidth: Int = 0
    var textColorWidthThreshold: Int = 0

    companion object {
        /** The step posted after a tap: the snippet's pressed look is lifted. */
        @JvmStatic
        fun runPendingAction(snippet: ZV2ImageTextSnippetType44) {
            snippet.isPressed = false
        }
    }
}

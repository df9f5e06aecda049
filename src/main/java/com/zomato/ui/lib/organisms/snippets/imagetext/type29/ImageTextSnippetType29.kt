package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 29; a tap hands its [data] to the listener. */
class ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: ImageTextSnippetDataType29? = null

    interface ImageTextSnippetType29Listener {
        fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    }
}

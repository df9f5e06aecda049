package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image-text snippet type 29; a tap hands its [data] to the listener. */
class ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: ImageTextSnippetDataType29? = null

    /** The same as [data]. */
    val snippetData: ImageTextSnippetDataType29?
        get() = data

    interface ImageTextSnippetType29Listener {
        fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
        fun onType29ButtonClicked(clickAction: ActionItemData?)
    }
}

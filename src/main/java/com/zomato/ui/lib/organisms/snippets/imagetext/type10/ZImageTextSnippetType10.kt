package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The image-text snippet type 10; its [anchorView] (the tag over the image) is placed by its right margin, and a tap
 * on its bottom button goes to [listener] with its data.
 */
class ZImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    }

    var anchorView: View? = View(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataType10? = null
        private set

    fun setData(data: ImageTextSnippetDataType10?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v3 image-text snippet type 30; a tap on its left button goes to [listener] with the snippet's data. */
class V3ImageTextSnippetType30 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30)
    }

    var snippetData: V3ImageTextSnippetDataType30? = null

    fun setData(data: V3ImageTextSnippetDataType30?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

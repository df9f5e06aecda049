package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v3 image-text snippet type 41; a tap (when the data has an action) goes to [listener]. */
class ZV3ImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?)
        fun handleV341PillsClickAction(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var listener: Interaction? = null

    var snippetData: V3ImageTextSnippetDataType41? = null

    fun setData(data: V3ImageTextSnippetDataType41?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

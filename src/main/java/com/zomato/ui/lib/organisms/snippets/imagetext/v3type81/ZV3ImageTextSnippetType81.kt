package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 81; a tap on its bottom button hands the button's action to [listener]. */
class ZV3ImageTextSnippetType81 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType81ButtonClicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var snippetData: V3ImageTextSnippetDataType81? = null

    fun setData(data: V3ImageTextSnippetDataType81?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

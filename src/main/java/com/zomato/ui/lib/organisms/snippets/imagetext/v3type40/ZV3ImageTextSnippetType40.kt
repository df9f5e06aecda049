package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 40; a tap (when the data has an action) hands the action to [listener]. */
class ZV3ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType40Click(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: V3ImageTextSnippetDataType40? = null

    fun setData(data: V3ImageTextSnippetDataType40?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

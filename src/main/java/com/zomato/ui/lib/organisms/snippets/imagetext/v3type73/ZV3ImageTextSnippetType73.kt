package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 73; a tap on its top-right icon goes to [listener]. */
class ZV3ImageTextSnippetType73 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTopRightIconClicked(iconData: IconData?)
        fun onZV3ImageTextSnippetType73Clicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var snippetData: V3ImageTextSnippetDataType73? = null

    fun setData(data: V3ImageTextSnippetDataType73?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** The top-right icon of the bound data. */
    val topRightIcon: IconData?
        get() = snippetData?.topRightIcon

    companion object {
        /** The pass posted after the snippet is bound: it is measured again once its children have their sizes. */
        @JvmStatic
        fun runPosted(snippet: ZV3ImageTextSnippetType73) {
            snippet.requestLayout()
        }
    }
}

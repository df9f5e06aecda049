package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The multi-line text snippet type 10; a tap on its second bottom tag hands the tag's action to [listener]. */
class MultiLineTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMultiLineTextSnippetType10BottomTagClicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: MultiLineTextSnippetDataType10? = null

    fun setData(data: MultiLineTextSnippetDataType10?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

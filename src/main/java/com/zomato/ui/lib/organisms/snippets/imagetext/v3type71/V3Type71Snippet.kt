/*
 * Keeps the type 71 data (title and button) and shows the view only while it is non-null; the host
 * sets interaction, whose callback takes the button's action alone.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type71

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 snippet type 71; a tap on its button hands the button's action to [interaction]. */
class V3Type71Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3Type71ButtonClick(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    /**
     * Only setData writes it, keeping it in step with visibility.
     */
    var snippetData: V3Type71SnippetData? = null
        private set

    fun setData(data: V3Type71SnippetData?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

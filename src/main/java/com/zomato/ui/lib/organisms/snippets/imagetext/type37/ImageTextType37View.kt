/*
 * Keeps the type 37 snippet's tap listener and last bound data; setData stores the data and makes
 * the view visible only for non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image-text snippet type 37; a tap goes to [listener] with its action and data. */
class ImageTextType37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37)
    }

    var listener: Interaction? = null

    /**
     * Its setter is public, but assigning it directly skips setData's visibility change.
     */
    var snippetData: ImageTextSnippetDataType37? = null

    fun setData(data: ImageTextSnippetDataType37?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

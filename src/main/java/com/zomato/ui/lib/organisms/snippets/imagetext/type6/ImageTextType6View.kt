/*
 * Keeps the type 6 snippet's data and the listener the page sets. setData is the only way to
 * change the data, and it makes the view GONE for null data and VISIBLE otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 6; a tap goes to [listener] with its data. */
class ImageTextType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataType6? = null
        private set

    fun setData(data: ImageTextSnippetDataType6?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

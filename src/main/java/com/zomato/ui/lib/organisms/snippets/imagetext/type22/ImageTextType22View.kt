/*
 * Keeps the type 22 snippet's tap listener and its last bound data; setData stores the data and
 * shows the view only when that data is non-null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 22; a tap goes to [listener] with its data. */
class ImageTextType22View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataType22? = null
        private set

    fun setData(data: ImageTextSnippetDataType22?) {
        snippetData = data
        // GONE, not INVISIBLE, so a null item takes no space.
        visibility = if (data == null) GONE else VISIBLE
    }
}

/*
 * Keeps the type 32 snippet's tap listener and its last bound data, which setData stores while
 * hiding the view for null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 32; a tap goes to [listener] with its data. */
class ImageTextType32View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataType32? = null
        /**
         * Readable from outside but set only through setData, which keeps visibility in step with
         * it.
         */
        private set

    fun setData(data: ImageTextSnippetDataType32?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

/*
 * Keeps the type 33 snippet's tap listener and last bound data; setData stores the data and makes
 * the view GONE when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 33; a tap goes to [listener] with its data. */
class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /**
         * Takes non-null data, unlike snippetData, so a caller must check for null first.
         */
        fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataType33? = null
        private set

    fun setData(data: ImageTextSnippetDataType33?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

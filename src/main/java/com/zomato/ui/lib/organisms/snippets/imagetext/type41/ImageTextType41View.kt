/*
 * Holds the type 41 snippet's data and the listener the page assigns. Only setData can change the
 * data, and it also shows the view when data is given and hides it when the data is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 41; a tap goes to [listener] with its data. */
class ImageTextType41View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataType41? = null
        private set

    fun setData(data: ImageTextSnippetDataType41?) {
        snippetData = data
        // GONE also frees the space the view took in the layout.
        visibility = if (data == null) GONE else VISIBLE
    }
}

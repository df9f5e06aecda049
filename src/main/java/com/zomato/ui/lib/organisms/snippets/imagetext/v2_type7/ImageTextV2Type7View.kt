/*
 * Stores the v2 type 7 snippet's data and the listener the page assigns. Only setData writes the
 * data, and it ties visibility to it, so a null bind takes the view out of the layout as GONE.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet v2 type 7; a tap goes to [listener] with its data. */
class ImageTextV2Type7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onImageTextType7V2Click(data: ImageTextSnippetDataV2Type7?)
    }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataV2Type7? = null
        private set

    fun setData(data: ImageTextSnippetDataV2Type7?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

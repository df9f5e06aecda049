/*
 * Binds the type 42 data to this view, which stays GONE while the data is null; the host sets
 * listener, whose callback takes the whole data object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v3 image-text snippet type 42; a tap goes to [listener] with the snippet's data. */
class ZV3ImageTextSnippetType42 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType42Clicked(data: V3ImageTextSnippetDataType42?)
    }

    var listener: Interaction? = null

    var snippetData: V3ImageTextSnippetDataType42? = null

    fun setData(data: V3ImageTextSnippetDataType42?) {
        snippetData = data
        // GONE, not INVISIBLE, so a null bind takes no layout space.
        visibility = if (data == null) GONE else VISIBLE
    }
}

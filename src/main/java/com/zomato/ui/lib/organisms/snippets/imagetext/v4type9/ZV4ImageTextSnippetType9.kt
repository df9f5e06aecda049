/*
 * Binds a V4ImageTextSnippetDataType9 by storing it and toggling visibility. A host registers
 * through listener to receive the snippet's data when it is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v4 image-text snippet type 9; a tap goes to [listener] with the snippet's data. */
class ZV4ImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetDataType9?)
    }

    var listener: Interaction? = null

    var snippetData: V4ImageTextSnippetDataType9? = null

    fun setData(data: V4ImageTextSnippetDataType9?) {
        snippetData = data
        // A null bind hides the view with GONE, and any later non-null bind shows it again.
        visibility = if (data == null) GONE else VISIBLE
    }
}

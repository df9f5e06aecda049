/*
 * Keeps the type 45 video snippet's bound data and hides the view while it is null; listener, set
 * by the host, is called back with the whole data object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v3 video-text snippet type 45; a tap goes to [listener] with the snippet's data. */
class ZV3VideoTextSnippetType45 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3VideoTextSnippetType45Clicked(data: V3VideoTextSnippetDataType45?)
    }

    var listener: Interaction? = null

    var snippetData: V3VideoTextSnippetDataType45? = null

    /**
     * A null bind clears snippetData and collapses the view to GONE.
     */
    fun setData(data: V3VideoTextSnippetDataType45?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

/*
 * Keeps the type 66 data (title and click action) and shows the view only while it is non-null;
 * interaction, set by the host, takes that action rather than the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 66; a tap hands its action to [interaction]. */
class ZV3ImageTextSnippetType66 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType66Click(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    /**
     * Private setter, so only setData writes it and it always matches the visibility.
     */
    var snippetData: ZV3ImageTextSnippetDataType66? = null
        private set

    fun setData(data: ZV3ImageTextSnippetDataType66?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

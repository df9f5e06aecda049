/*
 * Keeps the type 46 data and shows the view only when it is non-null; the callback takes only an
 * ActionItemData, not the whole data object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type46

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 46; a tap hands its action to [listener]. */
class ZV3ImageTextSnippetType46 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType46Clicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: V3ImageTextSnippetDataType46? = null

    fun setData(data: V3ImageTextSnippetDataType46?) {
        snippetData = data
        // GONE on null, so an unbound snippet takes no space.
        visibility = if (data == null) GONE else VISIBLE
    }
}

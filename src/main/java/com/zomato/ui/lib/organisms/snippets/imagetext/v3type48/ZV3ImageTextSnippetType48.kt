/*
 * Holds the type 48 data (title, bottom button, click action) and hides the view while it is null;
 * the only callback, for the bottom button, takes an ActionItemData rather than the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v3 image-text snippet type 48; its bottom button's action (or the snippet's) goes to [listener]. */
class ZV3ImageTextSnippetType48 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType48BottomButtonClick(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var snippetData: V3ImageTextSnippetDataType48? = null

    /**
     * Every call replaces snippetData, so a null bind also drops the old data.
     */
    fun setData(data: V3ImageTextSnippetDataType48?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}

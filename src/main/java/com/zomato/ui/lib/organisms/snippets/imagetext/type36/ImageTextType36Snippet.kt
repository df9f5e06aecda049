package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The image-text snippet type 36; its "more" expands the menu item's description. */
class ImageTextType36Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var listener: Listener? = null

    interface Listener {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36)
    }
}

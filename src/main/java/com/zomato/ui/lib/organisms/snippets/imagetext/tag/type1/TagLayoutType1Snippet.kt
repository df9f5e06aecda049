package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of tags; a tag tap goes to [listener]. */
class TagLayoutType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var listener: Listener? = null

    interface Listener {
        fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1)
    }
}

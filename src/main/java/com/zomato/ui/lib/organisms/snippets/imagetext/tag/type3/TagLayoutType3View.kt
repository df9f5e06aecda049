package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A tag layout; a tap on its action goes to [interaction] with the tag's data. */
class TagLayoutType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface TagLayoutType3Listener {
        fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    }

    var interaction: TagLayoutType3Listener? = null
}

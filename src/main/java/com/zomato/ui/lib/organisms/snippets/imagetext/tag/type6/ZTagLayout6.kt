package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/** The tag layout type 6: tags that wrap onto as many lines as they need. */
class ZTagLayout6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    /** Lays the tags out again, e.g. once the layout knows its width. */
    fun relayoutTags() {
        requestLayout()
        invalidate()
    }
}

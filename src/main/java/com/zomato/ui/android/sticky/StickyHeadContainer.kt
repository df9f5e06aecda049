package com.zomato.ui.android.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container over a list that holds a copy of the list's current section header while that header is scrolled
 * past; [StickyListener] hears when the sticky header shows or hides and which row it stands for.
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface StickyListener {
        fun onStickyChange(hide: Boolean)

        fun onStickyPositionChanged(adapterPosition: Int)
    }
}

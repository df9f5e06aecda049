package com.zomato.ui.lib.organisms.snippets.filters.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A filter pill; a tap turns it on or off. */
class FiltersType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Shows the filter's new state: on after off, off after on. */
    fun refresh() {
        isSelected = !isSelected
    }
}

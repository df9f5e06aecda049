package com.zomato.ui.lib.organisms.snippets.filters.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout

/** A filter with a check box; a tap on the snippet is a tap on [checkBox]. */
class FiltersType7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val checkBox: CheckBox? = CheckBox(context).also { addView(it) }
}

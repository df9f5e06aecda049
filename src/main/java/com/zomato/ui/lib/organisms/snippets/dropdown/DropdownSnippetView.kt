package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ScrollView

/** The dropdown snippet: its options in a scrolling list. */
class DropdownSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The scrolling list of options. */
    val scrollView: ScrollView? = ScrollView(context).also { addView(it) }
}

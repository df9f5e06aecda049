package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The menu page's row of tabs; its host hears taps through [TabClickListener]. */
class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface TabClickListener {
        /** The tab at [pos], already selected, was tapped again. */
        fun onTabReselected(pos: Int)
    }
}

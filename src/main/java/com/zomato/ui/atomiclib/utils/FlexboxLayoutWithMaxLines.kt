/*
 * Wraps children onto rows and caps how many rows show, through the flexbox line limit.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/** A wrapping flexbox that shows at most [setMaxRows] rows. */
class FlexboxLayoutWithMaxLines @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        // Wrapping has to be on for rows to form; without it every child stays on one line.
        flexWrap = FlexWrap.WRAP
    }

    fun setMaxRows(rows: Int) {
        maxLine = rows
    }
}

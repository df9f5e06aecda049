package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout

/** A checkable option row of a customisation section; a tap on the row works its [compoundButton] (a radio or check box). */
class ZCheckableStripV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var compoundButton: CompoundButton? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, 0) }
        }
}

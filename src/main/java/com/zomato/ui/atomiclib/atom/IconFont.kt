package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/**
 * An icon-font glyph that darkens while pressed and clicks when lifted ([IconTouchListener]).
 * [iconColor] is its resting colour.
 */
open class IconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZIconFontTextView(context, attrs, defStyleAttr) {

    @JvmField
    var iconColor: Int = currentTextColor

    init {
        setOnTouchListener(IconTouchListener(this))
    }
}

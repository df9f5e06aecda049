package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

/** An icon-font glyph on a filled circle with a border. */
class ZCircleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZIconFontTextView(context, attrs) {

    /** Fills the circle with [bgColor] and strokes it [borderWidth] px wide in [borderColor]. */
    fun setBackgroundAndBorder(bgColor: Int, borderColor: Int, borderWidth: Int) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(bgColor)
            setStroke(borderWidth, borderColor)
        }
    }
}

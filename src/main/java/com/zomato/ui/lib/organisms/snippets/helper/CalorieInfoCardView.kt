package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The card that shows a dish's calorie information. Each time its size changes it tells its
 * [HeightChangeListener] its own height and the height of its content (its first child), so the
 * row can place the card and make room for it.
 */
class CalorieInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface HeightChangeListener {
        fun onHeightsMeasured(cardHeight: Int, contentHeight: Int)
    }

    var heightChangeListener: HeightChangeListener? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        heightChangeListener?.onHeightsMeasured(h, getChildAt(0)?.measuredHeight ?: 0)
    }
}

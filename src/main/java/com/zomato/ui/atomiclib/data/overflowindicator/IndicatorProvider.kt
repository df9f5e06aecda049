package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Paint

/** Draws the dots of a pager indicator. */
interface IndicatorProvider {

    /** Dot widths that differ from the indicator's own state sizes; null keeps those. */
    var indicatorSizeProvider: IndicatorSizeProvider?

    /** Whether a page change is animated; null leaves it to the indicator. */
    fun shouldAnimateTransition(): Boolean?

    fun getIndicatorHeight(verticalPadding: Int): Int

    /**
     * Draws one dot [width] px wide from [left], centred on [centerY]; the selected one shows [progress] (0..1)
     * of its page's showing time.
     */
    fun drawIndicator(canvas: Canvas, paint: Paint, left: Float, centerY: Float, width: Float, isSelected: Boolean, progress: Float, selectedColor: Int, unselectedColor: Int)
}

package com.zomato.ui.atomiclib.data.overflowindicator

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Draws every page as a long dash, the selected one in the selected colour; [indicatorView] is the view it draws in. */
class DashLongIndicatorProvider(var indicatorView: View? = null) : IndicatorProvider {

    override var indicatorSizeProvider: IndicatorSizeProvider? = null

    private val dashHeight = AtomicViewUtils.dpToPx(4f)

    override fun shouldAnimateTransition(): Boolean? = null

    override fun getIndicatorHeight(verticalPadding: Int): Int = dashHeight + 2 * verticalPadding

    override fun drawIndicator(canvas: Canvas, paint: Paint, left: Float, centerY: Float, width: Float, isSelected: Boolean, progress: Float, selectedColor: Int, unselectedColor: Int) {
        val radius = dashHeight / 2f
        paint.color = if (isSelected) selectedColor else unselectedColor
        canvas.drawRoundRect(left, centerY - radius, left + width, centerY + radius, radius, radius, paint)
    }
}

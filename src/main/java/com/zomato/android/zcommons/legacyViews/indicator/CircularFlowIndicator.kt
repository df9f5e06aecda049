package com.zomato.android.zcommons.legacyViews.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of page dots, one cell of the view's height each: dot i is drawn with radius [dots][i] px, and the current
 * page's dot [indicatorOffset] px from the start. Animators write both and then invalidate the view.
 */
class CircularFlowIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    @JvmField
    var dots: IntArray = IntArray(0)

    @JvmField
    var indicatorOffset: Int = 0

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dots.isEmpty()) return
        val cell = height.toFloat()
        val centerY = cell / 2
        dots.forEachIndexed { index, radius -> canvas.drawCircle(cell * index + centerY, centerY, radius.toFloat(), dotPaint) }
        canvas.drawCircle(indicatorOffset + centerY, centerY, centerY / 2, indicatorPaint)
    }
}

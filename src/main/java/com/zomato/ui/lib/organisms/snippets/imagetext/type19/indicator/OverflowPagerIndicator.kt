package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Page dots for a pager with more pages than dots fit: the dots are drawn shifted left by [scrollOffset]
 * pixels, so the current page's dot stays in view; [selectedPosition] is drawn in the selected colour.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var scrollOffset: Int = 0
    var pageCount: Int = 0
    var selectedPosition: Int = 0

    private val dotSize = resources.displayMetrics.density * 6
    private val dotGap = resources.displayMetrics.density * 4
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = dotSize / 2
        for (i in 0 until pageCount) {
            paint.color = if (i == selectedPosition) 0xFF000000.toInt() else 0x66000000
            canvas.drawCircle(radius + i * (dotSize + dotGap) - scrollOffset, height / 2f, radius, paint)
        }
    }
}

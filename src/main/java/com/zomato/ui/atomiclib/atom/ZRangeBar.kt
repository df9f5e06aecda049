package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * A bar of [tickCount] ticks (1-based) with a chosen range between two thumbs, each tick with a label and a
 * colour; the range never spans fewer than the minimum restricted value of ticks. [RangeListener] hears changes.
 * In single-select mode the range runs from the first tick to the one thumb ([setSelectedValue]) and
 * [SingleRangeListener] hears it; bubble labels show over the thumbs. Some callers use the second names
 * (pitstops for ticks, range select for range enabled).
 */
class ZRangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface RangeListener {
        fun onRangeChanged(start: Int, end: Int)
    }

    fun interface SingleRangeListener {
        fun onValueChanged(value: Int)
    }

    var isRangeEnabled: Boolean = false
    var isRangeSelectMode: Boolean
        get() = isRangeEnabled
        set(value) { isRangeEnabled = value }
    var isSingleSelectMode: Boolean = false
    private var bubbleLabels: Map<Int, String> = emptyMap()
    private var singleListener: SingleRangeListener? = null
    private var drawTicks = false
    private var showLabels = false
    private var tickCount = 0
    private var minRestricted = 1
    private var labels: Map<Int, String> = emptyMap()
    private var colors: Map<Int, Int> = emptyMap()
    private var listener: RangeListener? = null
    private var start = 1

    /** The first tick of the range. */
    val realStartValue: Int
        get() = start
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbSize = 0
    private var thumbColor = 0
    private var disabledLineColor = 0

    /** The last tick of the range. */
    var realEndValue: Int = 1
        private set

    fun reset() {
        tickCount = 0
        labels = emptyMap()
        colors = emptyMap()
        bubbleLabels = emptyMap()
        start = 1
        realEndValue = 1
    }

    fun setDrawTicks(draw: Boolean) { drawTicks = draw }
    fun setLineThickness(px: Int) { paint.strokeWidth = px.toFloat() }
    fun setThumbSize(px: Int) { thumbSize = px }
    fun setShowLabels(show: Boolean) { showLabels = show }
    fun setThumbColor(color: Int) { thumbColor = color }
    fun setDisabledLineColor(color: Int) { disabledLineColor = color }
    fun setTypeFace(typeface: Typeface?) { paint.typeface = typeface }
    fun setTickCount(count: Int) { tickCount = count }
    fun setMinRestrictedValue(value: Int) { minRestricted = value }
    fun setPitstopLabels(labels: Map<Int, String>) { this.labels = labels }
    fun setRangeColor(colors: Map<Int, Int>?) { this.colors = colors ?: emptyMap() }
    fun setRangeListener(listener: RangeListener?) { this.listener = listener }
    fun setPitstopsVisible(visible: Boolean) = setDrawTicks(visible)
    fun setLabelsVisible(visible: Boolean) = setShowLabels(visible)
    fun setPitstopTextSize(px: Int) { paint.textSize = px.toFloat() }
    fun setPitstopCount(count: Int) = setTickCount(count)
    fun setBubbleLabels(labels: Map<Int, String>) { bubbleLabels = labels }
    fun setSelectedRange(start: Int, end: Int) = setRangeIndices(start, end)
    fun setSingleRangeListener(listener: SingleRangeListener?) { singleListener = listener }

    /** Single-select mode: the thumb on tick [value], the range from the first tick to it. */
    fun setSelectedValue(value: Int) {
        setRangeIndices(1, value)
        singleListener?.onValueChanged(realEndValue)
    }

    /** Chooses the ticks [start]..[end], kept within the bar and at least the minimum restricted value apart. */
    fun setRangeIndices(start: Int, end: Int) {
        val last = tickCount.coerceAtLeast(1)
        this.start = start.coerceIn(1, last)
        realEndValue = end.coerceIn(1, last).coerceAtLeast((this.start + minRestricted - 1).coerceAtMost(last))
        listener?.onRangeChanged(this.start, realEndValue)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (tickCount < 2) return
        val step = (width - thumbSize).toFloat() / (tickCount - 1)
        val y = height / 2f
        val x = { i: Int -> thumbSize / 2f + (i - 1) * step }
        for (i in 1 until tickCount) {
            paint.color = if ((isRangeEnabled || isSingleSelectMode) && i in start until realEndValue) colors[i] ?: thumbColor else disabledLineColor
            canvas.drawLine(x(i), y, x(i + 1), y, paint)
        }
        for (i in 1..tickCount) {
            if (drawTicks) canvas.drawCircle(x(i), y, paint.strokeWidth, paint)
            if (showLabels) canvas.drawText(labels[i].orEmpty(), x(i), y + thumbSize, paint)
        }
        paint.color = thumbColor
        if (!isSingleSelectMode) canvas.drawCircle(x(start), y, thumbSize / 2f, paint)
        bubbleLabels[start]?.let { canvas.drawText(it, x(start), y - thumbSize, paint) }
        bubbleLabels[realEndValue]?.let { canvas.drawText(it, x(realEndValue), y - thumbSize, paint) }
        canvas.drawCircle(x(realEndValue), y, thumbSize / 2f, paint)
    }
}

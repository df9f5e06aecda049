package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One star of RatingStarView: a box whose left [fillFraction] (0..1) is [filledColor] and the rest [defaultColor],
 * with a star on it in [starColor] over the filled part and in the unfilled colour elsewhere.
 */
class RatingItemV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var fillFraction: Double = 0.0

    private var filledColor = Color.RED
    private var defaultColor = Color.LTGRAY
    private var starColor = Color.WHITE
    private var starUnfilledColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setFilledColor(color: Int) { filledColor = color; invalidate() }
    fun setDefaultColor(color: Int) { defaultColor = color; invalidate() }
    fun setStarColor(color: Int) { starColor = color; invalidate() }
    fun setStarUnfilledColor(color: Int) { starUnfilledColor = color; invalidate() }

    /** The x where the filled part ends. */
    fun fillEdge(): Float = (width * fillFraction.coerceIn(0.0, 1.0)).toFloat()

    override fun onDraw(canvas: Canvas) {
        val edge = fillEdge()
        val star = starPath(width.toFloat(), height.toFloat(), width * 0.15f)
        paint.color = filledColor
        canvas.drawRect(0f, 0f, edge, height.toFloat(), paint)
        paint.color = defaultColor
        canvas.drawRect(edge, 0f, width.toFloat(), height.toFloat(), paint)
        canvas.save()
        canvas.clipRect(0f, 0f, edge, height.toFloat())
        paint.color = starColor
        canvas.drawPath(star, paint)
        canvas.restore()
        canvas.save()
        canvas.clipRect(edge, 0f, width.toFloat(), height.toFloat())
        paint.color = starUnfilledColor
        canvas.drawPath(star, paint)
        canvas.restore()
    }
}

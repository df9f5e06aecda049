package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** A small triangle pointing up (the tip of a tooltip or a selected tab), or down, filled with one colour. */
open class ZTriangle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    /** The way the tip points. */
    enum class Direction { NORTH, SOUTH }

    private var direction = Direction.NORTH

    fun setDirection(direction: Direction) {
        this.direction = direction
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /** Moves the triangle along its parent by a start margin of [marginStart] px. */
    fun setViewMargins(marginStart: Int) {
        val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.marginStart = marginStart
        layoutParams = lp
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        val tip = if (direction == Direction.SOUTH) height.toFloat() else 0f
        val base = height.toFloat() - tip
        path.moveTo(width / 2f, tip)
        path.lineTo(width.toFloat(), base)
        path.lineTo(0f, base)
        path.close()
        canvas.drawPath(path, paint)
    }
}

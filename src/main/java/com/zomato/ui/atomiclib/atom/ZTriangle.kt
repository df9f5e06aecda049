package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** A small triangle pointing up (the tip of a tooltip or a selected tab), filled with one colour. */
open class ZTriangle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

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
        path.moveTo(width / 2f, 0f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}

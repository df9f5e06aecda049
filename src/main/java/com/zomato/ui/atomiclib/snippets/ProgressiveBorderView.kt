package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A box whose rounded border is drawn in [setDefaultStrokeColor] along the first [setProgress] part (0..1) of its
 * outline, clockwise from the top middle, and faint along the rest.
 */
open class ProgressiveBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var radius = 0f
    private var progress = 0f
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.LTGRAY }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.BLUE }

    init {
        setWillNotDraw(false)
    }

    fun setRadius(radius: Float) { this.radius = radius; invalidate() }
    fun setStrokeWidth(width: Float) { track.strokeWidth = width; fill.strokeWidth = width; invalidate() }
    fun setDefaultStrokeColor(color: Int) {
        fill.color = color
        track.color = Color.argb(60, Color.red(color), Color.green(color), Color.blue(color))
        invalidate()
    }

    fun setProgress(progress: Float) { this.progress = progress.coerceIn(0f, 1f); invalidate() }

    fun getProgress(): Float = progress

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val inset = fill.strokeWidth / 2
        val rect = RectF(inset, inset, width - inset, height - inset)
        val outline = Path().apply {
            moveTo(rect.centerX(), rect.top)
            addRoundRect(rect, radius, radius, Path.Direction.CW)
        }
        canvas.drawPath(outline, track)
        val measure = PathMeasure(outline, false)
        val part = Path()
        measure.getSegment(0f, measure.length * progress, part, true)
        canvas.drawPath(part, fill)
    }
}

/*
 * Draws a progress border over its children: dispatchDraw strokes a faint full track, then
 * measures the same outline and strokes only its first progress fraction in the full colour. Each
 * setter stores its value and invalidates, so every change triggers a redraw, and setProgress
 * clamps to 0..1.
 */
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
        // The track is the fill colour at alpha 60 of 255.
        track.color = Color.argb(60, Color.red(color), Color.green(color), Color.blue(color))
        invalidate()
    }

    fun setProgress(progress: Float) { this.progress = progress.coerceIn(0f, 1f); invalidate() }

    fun getProgress(): Float = progress

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Inset by half the stroke so the stroke, centred on the path, stays inside the view; e.g.
        // stroke width 4 gives inset 2.
        val inset = fill.strokeWidth / 2
        val rect = RectF(inset, inset, width - inset, height - inset)
        // The radius is capped at half the shorter side so opposite arcs never overlap; e.g. a 100
        // by 40 rect with radius 30 gives r 20.
        val r = minOf(radius, rect.width() / 2, rect.height() / 2)
        // Traced by hand from the top middle: a round rectangle added whole starts its outline at a corner.
        val outline = Path().apply {
            moveTo(rect.centerX(), rect.top)
            arcTo(RectF(rect.right - 2 * r, rect.top, rect.right, rect.top + 2 * r), 270f, 90f)
            arcTo(RectF(rect.right - 2 * r, rect.bottom - 2 * r, rect.right, rect.bottom), 0f, 90f)
            arcTo(RectF(rect.left, rect.bottom - 2 * r, rect.left + 2 * r, rect.bottom), 90f, 90f)
            arcTo(RectF(rect.left, rect.top, rect.left + 2 * r, rect.top + 2 * r), 180f, 90f)
            close()
        }
        canvas.drawPath(outline, track)
        val measure = PathMeasure(outline, false)
        val part = Path()
        // Progress 0.25 takes the first quarter of the outline's length, measured clockwise from
        // the top middle; startWithMoveTo true begins the segment with its own move.
        measure.getSegment(0f, measure.length * progress, part, true)
        canvas.drawPath(part, fill)
    }
}

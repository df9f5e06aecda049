/*
 * Draws one star in two colours by clipping: the left strip up to the fill edge gets filledColor,
 * the right remainder defaultColor, and a one-dp outline follows when borderColor is not fully
 * transparent. The public vars do not redraw on their own; callers set them and then call
 * updateFill.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One star of ZMenuRating: a star shape whose left [partialFilledFactor] (0..1) is [filledColor] and the rest
 * [defaultColor], outlined in [borderColor]. [updateFill] redraws it.
 */
class RatingItemV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var partialFilledFactor: Double = 0.0
    var filledColor: Int = Color.YELLOW
    var defaultColor: Int = Color.LTGRAY
    var borderColor: Int = Color.TRANSPARENT

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun updateFill() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val star = starPath(width.toFloat(), height.toFloat(), 1f)
        // The factor is clamped to 0..1; e.g. width 40 and factor 0.5 put the edge at x 20.
        val edge = (width * partialFilledFactor.coerceIn(0.0, 1.0)).toFloat()
        paint.style = Paint.Style.FILL
        canvas.save()
        canvas.clipRect(0f, 0f, edge, height.toFloat())
        paint.color = filledColor
        canvas.drawPath(star, paint)
        canvas.restore()
        canvas.save()
        canvas.clipRect(edge, 0f, width.toFloat(), height.toFloat())
        paint.color = defaultColor
        canvas.drawPath(star, paint)
        canvas.restore()
        // The default TRANSPARENT has alpha 0, so no outline is drawn unless a border colour is
        // set.
        if (Color.alpha(borderColor) != 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = resources.displayMetrics.density
            paint.color = borderColor
            canvas.drawPath(star, paint)
        }
    }
}

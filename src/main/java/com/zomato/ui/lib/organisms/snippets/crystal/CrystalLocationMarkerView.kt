/*
 * Draws concentric filled circles in one colour, centred in the view, only while isAnimatingRadar
 * is set; setting the flag does not itself request a redraw.
 */
package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R

/** The radar around an order's place on the map: rings that fill its bounds while it animates. */
class CrystalLocationMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var isAnimatingRadar = false

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = context.getColor(R.color.sushi_green_100)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isAnimatingRadar) return
        val radius = minOf(width, height) / 2f
        // Drawn largest first so smaller, more opaque rings land on top: with RINGS = 3 and
        // half-size r, ring 3 gets radius r and alpha 63, ring 2 radius 2r/3 and alpha 127, ring 1
        // radius r/3 and alpha 191.
        for (ring in RINGS downTo 1) {
            ringPaint.alpha = 255 * (RINGS - ring + 1) / (RINGS + 1)
            canvas.drawCircle(width / 2f, height / 2f, radius * ring / RINGS, ringPaint)
        }
    }

    companion object {
        const val RINGS = 3
    }
}

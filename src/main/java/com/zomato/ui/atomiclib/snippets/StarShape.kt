/*
 * Builds a star path for the rating views: ten points alternate between an outer radius and an
 * inner one 0.4 times as long, 36 degrees apart, starting straight up at -90 degrees.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Path
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** A five-pointed star inscribed in a [width] x [height] box. */
internal fun starPath(width: Float, height: Float, inset: Float = 0f): Path {
    val path = Path()
    val cx = width / 2f
    val cy = height / 2f
    // inset shrinks the outer radius.
    val outer = min(width, height) / 2f - inset
    val inner = outer * 0.4f
    for (i in 0 until 10) {
        val r = if (i % 2 == 0) outer else inner
        val angle = Math.toRadians(-90.0 + i * 36.0)
        val x = cx + (r * cos(angle)).toFloat()
        val y = cy + (r * sin(angle)).toFloat()
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
    return path
}

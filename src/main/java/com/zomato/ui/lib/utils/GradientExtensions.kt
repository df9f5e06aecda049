package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Fills the view with a gradient of [colors] (colour ints) running along [orientation]. */
fun View.setGradientBackground(
    colors: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
) {
    background = GradientDrawable(orientation, colors)
}

/**
 * Fills the view with the server gradient [gradient] along [orientation], with the corner [radii] (8 values, px);
 * a gradient none of whose colours resolves runs from [startColor] to [fallbackColor] instead.
 */
fun View.setGradientBackground(
    gradient: GradientColorData,
    radii: FloatArray,
    orientation: GradientDrawable.Orientation,
    startColor: Int,
    fallbackColor: Int,
) {
    val colors = gradient.colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }
    background = when (colors.size) {
        0 -> GradientDrawable(orientation, intArrayOf(startColor, fallbackColor))
        1 -> GradientDrawable(orientation, intArrayOf(colors[0], colors[0]))
        else -> GradientDrawable(orientation, colors.toIntArray())
    }.apply { cornerRadii = radii }
}

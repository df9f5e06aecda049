package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Fills the view with a gradient of [colors] (colour ints) running along [orientation]. */
fun View.setGradientBackground(
    colors: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
) {
    background = GradientDrawable(orientation, colors)
}

package com.zomato.sushilib.utils.color

import android.content.Context
import android.graphics.Color
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A colour of the kit's palette by its name ("red") and tint (500): "red" at 500 is R.color.sushi_red_500. */
class ColorPaletteHelper(val context: Context) {
    var colorName: String = ""
    var tint: Int = 0

    /** The colour as an int; transparent when the palette has no such colour. */
    fun resolveColor(): Int =
        AtomicViewUtils.getColorFromData(context, ColorData(colorName, tint.toString())) ?: Color.TRANSPARENT
}

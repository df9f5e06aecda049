package com.zomato.sushilib.utils.color

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Resolves a palette colour by its name ([color], e.g. "red") and [tint] (e.g. 500) to a colour int; 0 when unknown. */
class ColorResolver(private val context: Context) {
    var color: String = ""
    var tint: Int = 0

    fun resolve(): Int = AtomicViewUtils.getColorFromData(context, ColorData(color, tint.toString())) ?: 0
}

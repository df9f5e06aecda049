package com.calvizo.calvizoCommonsKit.utils

import com.zomato.ui.atomiclib.data.ColorData

/** The server's plain colour strings (e.g. "#F8F8F8") as colour data. */
object ColorUtils {
    fun getColorData(hex: String): ColorData = ColorData(hex = hex)
}

package com.calvizo.calvizoCommonsKit.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Resolves the server's colours in the SDK; null when the colour names nothing. */
object ColorDataUtils {
    fun getColor(context: Context, colorData: ColorData): Int? = AtomicViewUtils.getColorFromData(context, colorData)
}

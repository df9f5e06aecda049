package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A server colour with the colour resource to use when it is missing or doesn't resolve. */
class ZColorData(
    val colorData: ColorData? = null,
    val defaultColorRes: Int = 0,
) {
    /** The colour: the server's, else the default resource, else transparent. */
    fun getColor(context: Context): Int =
        AtomicViewUtils.getColorFromData(context, colorData)
            ?: defaultColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
            ?: 0

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(colorData: ColorData?, defaultColorRes: Int = 0): ZColorData = ZColorData(colorData, defaultColorRes)
    }
}

package com.zomato.android.zcommons.utils

import android.graphics.RectF
import android.view.View

/** Where views sit on the screen. */
object ViewBoundsUtils {

    /** The bounds of [view] in screen coordinates. */
    @JvmStatic
    fun getViewRect(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0].toFloat()
        val top = location[1].toFloat()
        return RectF(left, top, left + view.width, top + view.height)
    }
}

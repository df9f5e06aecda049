package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.ViewGroup

/** Small view helpers of the kit. */
object ViewUtils {
    /** Empties [container] for new content. */
    @JvmStatic
    fun prepareContainer(container: ViewGroup) {
        container.removeAllViews()
    }

    /** The dimension [dimenRes] in whole pixels. */
    @JvmStatic
    fun getDimenPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)
}

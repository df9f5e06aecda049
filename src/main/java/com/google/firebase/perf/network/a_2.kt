package com.google.firebase.perf.network

import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * App view helpers that the shrinker moved into this package.
 */
object a_2 {

    /** The colour [colorRes] resolved against [view]'s context (its theme). */
    @JvmStatic
    fun a(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun g(dp: Float): Float = AtomicViewUtils.dpToPxFloat(dp)
}

package com.google.firebase.perf.network

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * App view helpers that the shrinker moved into this package.
 */
object ViewHelpers {

    /** The colour [colorRes] resolved against [view]'s context (its theme). */
    @JvmStatic
    fun getColor(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = AtomicViewUtils.dpToPxFloat(dp)

    /** [dp] density-independent pixels in whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = AtomicViewUtils.dpToPx(dp)

    /** The background colour of [tag] in [context] (checked non-null, named [name]); none when the tag has none. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getTagBgColor(checked: Context, name: String, tag: TagData?, context: Context): Int? = AtomicViewUtils.getColorFromData(context, tag?.tagColorData)
}

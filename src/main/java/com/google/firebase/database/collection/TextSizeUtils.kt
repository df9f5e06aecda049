package com.google.firebase.database.collection

import android.content.res.Resources
import com.zomato.ui.atomiclib.atom.ZTextView

/** App code that R8 moved here: the text size in pixels of a text type (ZTextView's fontSizeProvider). */
object TextSizeUtils {
    @JvmStatic
    fun getTextSize(companion: ZTextView.Companion, type: Int, resources: Resources): Float = getTextSize(companion.fontSizeProvider, type, resources)

    @JvmStatic
    fun getTextSize(fontSizeProvider: (Int, Resources) -> Float, type: Int, resources: Resources): Float = fontSizeProvider(type, resources)
}

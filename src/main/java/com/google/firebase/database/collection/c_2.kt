package com.google.firebase.database.collection

import android.content.res.Resources
import com.zomato.ui.atomiclib.atom.ZTextView

/** App code that R8 moved here: the text size in pixels of a text type (ZTextView's fontSizeProvider). */
object c_2 {
    @JvmStatic
    fun d(companion: ZTextView.Companion, type: Int, resources: Resources): Float = d(companion.fontSizeProvider, type, resources)

    @JvmStatic
    fun d(fontSizeProvider: (Int, Resources) -> Float, type: Int, resources: Resources): Float = fontSizeProvider(type, resources)
}

package com.zomato.ui.atomiclib.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws the text it covers in [typeface] (the view's own where null), in [color] and at [textSize] pixels. */
class CustomTypefaceSpan(private val typeface: Typeface?, private val color: Int, private val textSize: Float) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
        paint.textSize = textSize
    }
}

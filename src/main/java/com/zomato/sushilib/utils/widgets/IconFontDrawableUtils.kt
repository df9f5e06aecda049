package com.zomato.sushilib.utils.widgets

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Icon-font glyphs as drawables beside a text. */
object IconFontDrawableUtils {

    /**
     * Puts the glyph [code] at the end of [textView], drawn at the text's size and colour (a tint set
     * later colours it); no code takes the icon away. [view] is the view whose context draws it.
     */
    @JvmStatic
    fun setIconFontDrawable(textView: TextView, view: View, code: String?) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getIconFontDrawable(textView, view, code), null)
    }

    /** The glyph [code] drawn at [textView]'s text size and colour, or null without a code. */
    @JvmStatic
    fun getIconFontDrawable(textView: TextView, view: View, code: String?): Drawable? = code?.takeIf { it.isNotEmpty() }?.let {
        GlyphDrawable(AtomicViewUtils.iconFromCode(it) ?: it, textView.textSize.takeIf { size -> size > 0 } ?: view.resources.displayMetrics.density * 14, textView.currentTextColor)
    }

    private class GlyphDrawable(private val glyph: String, size: Float, color: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            this.color = color
            textAlign = Paint.Align.CENTER
        }
        private val width = paint.measureText(glyph).toInt().coerceAtLeast(1)
        private val height = size.toInt().coerceAtLeast(1)

        override fun draw(canvas: Canvas) {
            val box = bounds
            val baseline = box.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(glyph, box.exactCenterX(), baseline, paint)
        }

        override fun getIntrinsicWidth(): Int = width
        override fun getIntrinsicHeight(): Int = height
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}

/*
 * Draws a divider as one rectangle filled with a single paint colour. The type set through
 * setSeparatorType decides both the measured height and the horizontal inset used when drawing, so
 * a type change must re-measure as well as redraw.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A divider line. Types: 0 a thin full-width line, 1 a thin line inset from both sides, 2 a thick band
 * (a section gap).
 */
open class ZSeparator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(getContext(), R.color.sushi_grey_200) }
    /**
     * Any value other than the three constants measures 1dp high and draws with no inset.
     */
    private var separatorType = TYPE_FULL

    fun setSeparatorColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setSeparatorType(type: Int) {
        separatorType = type
        // requestLayout is needed because the thick type changes the height; invalidate covers the
        // inset type, which only changes drawing.
        requestLayout()
        invalidate()
    }

    fun setZSeparatorType(type: Int) = setSeparatorType(type)

    private fun lineHeight(): Int = if (separatorType == TYPE_THICK) AtomicViewUtils.dpToPx(8) else AtomicViewUtils.dpToPx(1)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A parent-imposed EXACTLY height wins over the type's line height, e.g. 4dp in the layout
        // stays 4dp even for the thick band.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else lineHeight()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val inset = if (separatorType == TYPE_INSET) AtomicViewUtils.dpToPx(16).toFloat() else 0f
        // At a density where 16dp is 48px, a 360px-wide inset line spans x 48 to 312 over the full
        // height.
        canvas.drawRect(inset, 0f, width - inset, height.toFloat(), paint)
    }

    companion object {
        const val TYPE_FULL = 0
        const val TYPE_INSET = 1
        const val TYPE_THICK = 2
    }
}

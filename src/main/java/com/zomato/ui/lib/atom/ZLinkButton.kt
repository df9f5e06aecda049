/*
 * Draws a link whose underline is painted by hand, one segment per text line. The underline's
 * Paint keeps its own colour, separate from the text colour. onDraw lays each segment just below
 * that line's baseline.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Text that acts as a link: drawn in the link colour over a thin underline in its own colour. */
open class ZLinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = AtomicViewUtils.dpToPx(1).toFloat() }

    init {
        // The underline starts in the text colour. setLinkColor later changes only the text, and
        // setLinkUnderlineColor changes only the line.
        underlinePaint.color = currentTextColor
    }

    fun setLinkText(text: CharSequence?) {
        this.text = text
    }

    fun setLinkColor(color: Int) {
        setTextColor(color)
    }

    fun setLinkUnderlineColor(color: Int) {
        underlinePaint.color = color
        // Changing the Paint alone does not redraw, so invalidate is needed.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The layout is null until the text has been measured, so nothing can be drawn yet.
        val textLayout = layout ?: return
        if (text.isNullOrEmpty()) return
        for (line in 0 until textLayout.lineCount) {
            // The segment sits two stroke widths below the baseline; with a 3 px stroke and a
            // baseline at 40, y is top padding + 46.
            val y = totalPaddingTop + textLayout.getLineBaseline(line) + underlinePaint.strokeWidth * 2
            // Line bounds are relative to the layout, so the left padding is added to both ends.
            val left = totalPaddingLeft + textLayout.getLineLeft(line)
            val right = totalPaddingLeft + textLayout.getLineRight(line)
            canvas.drawLine(left, y, right, y, underlinePaint)
        }
    }
}

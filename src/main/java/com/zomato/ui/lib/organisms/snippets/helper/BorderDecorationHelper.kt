package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfig

/**
 * Draws a border around each list item that [provider] gives a width for: in the item's colour,
 * or as a left-to-right gradient when it gives two or more colours, rounded by its radius.
 */
class BorderDecorationHelper(private val provider: Provider) : RecyclerView.ItemDecoration() {

    /** Per-position border of a list; widths and radii in px, null where the item has none. */
    interface Provider {
        fun getSpacingConfig(pos: Int): SpacingConfig?
        fun getBorderColor(pos: Int): Int
        fun getBorderWidth(pos: Int): Float?
        fun getBorderGradientColors(pos: Int): List<Int>?
        fun getPathEffect(pos: Int): PathEffect?
        fun getConfig(): Config?
        fun getBorderRadius(pos: Int): Float?
        fun getBorderConfig(pos: Int): Border.Config?
    }

    /** How a whole list's borders are drawn. */
    class Config

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue
            val width = provider.getBorderWidth(pos)?.takeIf { it > 0 } ?: continue
            val spacing = provider.getSpacingConfig(pos)
            // The stroke lies inside the item's bounds (less its spacing).
            rect.set(
                child.left + (spacing?.left ?: 0) + width / 2, child.top + (spacing?.top ?: 0) + width / 2,
                child.right - (spacing?.right ?: 0) - width / 2, child.bottom - (spacing?.bottom ?: 0) - width / 2,
            )
            val gradient = provider.getBorderGradientColors(pos)?.takeIf { it.size > 1 }
            paint.strokeWidth = width
            paint.color = provider.getBorderColor(pos)
            paint.shader = gradient?.let { LinearGradient(rect.left, rect.top, rect.right, rect.top, it.toIntArray(), null, Shader.TileMode.CLAMP) }
            paint.pathEffect = provider.getPathEffect(pos)
            val radius = provider.getBorderRadius(pos) ?: 0f
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}

package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfig
import com.zomato.ui.lib.data.BackgroundData

/**
 * Draws each list item's background colour behind it, with its top and bottom corners rounded
 * by the radii [provider] gives (px); items without a colour, or with the background switched
 * off, are left as they are.
 */
class BackgroundDecorationHelper(private val provider: Provider) : RecyclerView.ItemDecoration() {

    /** Per-position background of a list; null where the item has none. */
    interface Provider {
        fun getSpacingConfig(pos: Int): SpacingConfig?
        fun getTopRadius(pos: Int): Float?
        fun getCornerRadiusData(pos: Int): CornerRadiusData?
        fun getBottomRadius(pos: Int): Float?
        fun getBgColor(pos: Int): Int?
        fun getBackgroundData(pos: Int): BackgroundData?
        fun isBackgroundEnabled(pos: Int): Boolean?
        fun getBgColorHex(pos: Int): String?
        fun getBgDrawableRes(pos: Int): Int?
        fun getConfig(): Config?
        fun getElevation(pos: Int): Float?
    }

    /** How a whole list's backgrounds are drawn. */
    class Config

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val path = Path()
    private val rect = RectF()

    /** The item's colour, else its hex colour; none when the background is switched off. */
    private fun colorAt(pos: Int): Int? {
        if (provider.isBackgroundEnabled(pos) == false) return null
        return provider.getBgColor(pos) ?: provider.getBgColorHex(pos)?.let {
            try {
                Color.parseColor(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos == RecyclerView.NO_POSITION) continue
            val color = colorAt(pos) ?: continue
            val spacing = provider.getSpacingConfig(pos)
            rect.set(
                (child.left + (spacing?.left ?: 0)).toFloat(), (child.top + (spacing?.top ?: 0)).toFloat(),
                (child.right - (spacing?.right ?: 0)).toFloat(), (child.bottom - (spacing?.bottom ?: 0)).toFloat(),
            )
            val top = provider.getTopRadius(pos) ?: 0f
            val bottom = provider.getBottomRadius(pos) ?: 0f
            path.reset()
            path.addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
            paint.color = color
            canvas.drawPath(path, paint)
        }
    }
}

package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetItemConfig
import com.zomato.ui.lib.data.GradientColorDataProvider
import com.zomato.ui.lib.data.SnippetDecorationData

/**
 * Draws behind each list item the background colour [provider] gives for its position, with the
 * item's corner radius (px); positions with no colour are left as they are.
 */
class SnippetDecorationHelper(private val provider: SnippetDataProvider) : RecyclerView.ItemDecoration() {

    /** Per-position decoration data of a list; null where the item has none. */
    interface SnippetDataProvider {
        fun getItemData(position: Int): GradientColorDataProvider?
        fun getFloatValue(position: Int): Float?
        fun getBooleanValue(position: Int): Boolean?
        fun getStringValue(position: Int): String?
        fun getIntegerValue(position: Int): Int?
        fun getItemTypeData(position: Int): SnippetItemConfig?
        fun getHeightPercentage(position: Int): Float?
        fun getCornerRadiusData(position: Int): CornerRadiusData?
        fun getCornerRadius(position: Int): Float?
        fun getEmptyData(): DecorationConfig?
        fun getBackgroundColor(position: Int): Int?
    }

    /**
     * Per-position decoration of a list as a page gives it: colours in px-ready ints, radii in px; null where the
     * item has none.
     */
    interface DecorationProvider {
        fun getDecorationData(i: Int): SnippetDecorationData?
        fun getTopRadius(i: Int): Float?
        fun isDecorationEnabled(i: Int): Boolean?
        fun getHighlightAlignment(i: Int): String?
        fun getHighlightColor(i: Int): Int?
        fun getItemDecorationData(i: Int): ItemDecorationData?
        fun getCornerRadiusData(i: Int): CornerRadiusData?
        fun getDecorationConfig(): DecorationConfig?
        fun getElevation(i: Int): Float?
        fun getBottomRadius(i: Int): Float?
        fun getBgColor(i: Int): Int
    }

    /** Draws what [provider] gives: each item's background colour, rounded by its top radius. */
    constructor(provider: DecorationProvider) : this(object : SnippetDataProvider {
        override fun getItemData(position: Int): GradientColorDataProvider? = null
        override fun getFloatValue(position: Int): Float? = null
        override fun getBooleanValue(position: Int): Boolean? = null
        override fun getStringValue(position: Int): String? = null
        override fun getIntegerValue(position: Int): Int? = null
        override fun getItemTypeData(position: Int): SnippetItemConfig? = null
        override fun getHeightPercentage(position: Int): Float? = null
        override fun getCornerRadiusData(position: Int): CornerRadiusData? = provider.getCornerRadiusData(position)
        override fun getCornerRadius(position: Int): Float? = provider.getTopRadius(position)
        override fun getEmptyData(): DecorationConfig? = provider.getDecorationConfig()
        override fun getBackgroundColor(position: Int): Int = provider.getBgColor(position)
    })

    /** How a whole list is decorated. */
    class DecorationConfig

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val color = provider.getBackgroundColor(position) ?: continue
            val radius = provider.getCornerRadius(position) ?: 0f
            rect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            paint.color = color
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}

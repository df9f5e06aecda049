/*
 * On each draw pass, asks provider whether each attached child wants a divider, and draws a dashed
 * line along that child's bottom edge from its left edge to its right edge. The dash size and the
 * 1dp stroke width are fixed from the screen density at construction.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Draws a dashed [dashLineColor] line under each list item that [provider] asks one for. */
class SnippetDividerItemDecoration(
    private val provider: Provider,
    dashLineColor: Int,
    context: Context,
) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun hasDividerBelow(position: Int): Boolean
    }

    /**
     * Each dash and each gap is 4dp in px; at density 3 that is 12px drawn, then 12px skipped.
     */
    private val dash = context.resources.displayMetrics.density * 4

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        color = dashLineColor
        strokeWidth = context.resources.displayMetrics.density
        pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Children that are being removed or are not yet bound have NO_POSITION and are
            // skipped.
            if (position == RecyclerView.NO_POSITION || !provider.hasDividerBelow(position)) continue
            val y = child.bottom.toFloat()
            c.drawLine(child.left.toFloat(), y, child.right.toFloat(), y, paint)
        }
    }
}

package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Fills [fillColor] behind each list item that [provider] marks, so those items sit on one card. */
class BackgroundItemDecoration(
    private val provider: Provider,
    fillColor: Int,
    @Suppress("UNUSED_PARAMETER") context: Context,
) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun hasBackground(position: Int): Boolean
    }

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = fillColor
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !provider.hasBackground(position)) continue
            c.drawRect(0f, child.top.toFloat(), parent.width.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}

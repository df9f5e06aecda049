package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Draws a divider line under each list item that [provider] gives a colour for. */
class SnippetItemDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        /** The colour of the divider under the item at [position], or null for none. */
        fun getDividerColor(position: Int): Int?
    }

    private val paint = Paint().apply { style = Paint.Style.FILL }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = provider.getDividerColor(position) ?: continue
            c.drawRect(child.left.toFloat(), child.bottom - 1f, child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}

package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/** Paints behind each list item (and the space around it) the colour that [provider] gives for it. */
class SnippetBackgroundItemDecoration(private val provider: BackgroundProvider) : RecyclerView.ItemDecoration() {

    interface BackgroundProvider {
        /** The colour behind the item at [position], or null for none. */
        fun getBackgroundColor(position: Int): Int?
    }

    private val paint = Paint()
    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = provider.getBackgroundColor(position) ?: continue
            manager.getDecoratedBoundsWithMargins(child, bounds)
            c.drawRect(bounds, paint)
        }
    }
}

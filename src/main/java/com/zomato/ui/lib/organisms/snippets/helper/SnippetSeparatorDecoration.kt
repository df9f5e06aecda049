/*
 * Reserves a strip under each item the callback flags and paints the separator in it.
 * getItemOffsets adds height to the item's bottom inset so layout leaves room, and onDraw then
 * fills that same strip, from child.bottom to child.bottom + height, before the items draw. Both
 * ask the callback for each position, so its answer must not change between layout and draw.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A separator line (1dp, [seperatorColor]) under each list item that [callback] asks one for; the item is given room for it. */
class SnippetSeparatorDecoration(
    private val callback: Callback,
    seperatorColor: Int,
    @Suppress("UNUSED_PARAMETER") context: Context?
) : RecyclerView.ItemDecoration() {

    interface Callback {
        fun hasBottomSeparator(position: Int): Boolean
    }

    private val height = AtomicViewUtils.dpToPx(1)
    private val paint = Paint().apply { color = seperatorColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, keeps a zero bottom inset.
        if (position != RecyclerView.NO_POSITION && callback.hasBottomSeparator(position)) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !callback.hasBottomSeparator(position)) continue
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}

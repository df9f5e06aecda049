package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Tells [callback] of each list position the first time its item is laid out on screen (its impression). */
class SnippetTrackingDecoration(private val callback: Callback) : RecyclerView.ItemDecoration() {

    interface Callback {
        fun onItemShown(position: Int)
    }

    private val shown = HashSet<Int>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && shown.add(position)) callback.onItemShown(position)
    }
}

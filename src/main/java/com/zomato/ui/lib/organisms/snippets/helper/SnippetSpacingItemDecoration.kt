package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Gives each list item the space around it that [provider] asks for. */
class SnippetSpacingItemDecoration(private val provider: SpacingProvider) : RecyclerView.ItemDecoration() {

    interface SpacingProvider {
        /** The space around the item at [position], or null for none. */
        fun getSpacingConfiguration(position: Int): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = provider.getSpacingConfiguration(position) ?: return
        outRect.set(spacing.left, spacing.top, spacing.right, spacing.bottom)
    }
}

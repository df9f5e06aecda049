/*
 * Sets each list item's offsets by asking a SpacingProvider about the item's adapter position.
 * RecyclerView calls getItemOffsets for each child during layout.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/** Spaces each list item by the [SpacingConfiguration] that [provider] gives for its position (none when null). */
open class SpacingItemDecoration(private val provider: SpacingProvider) : RecyclerView.ItemDecoration() {

    interface SpacingProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A child with no adapter position, e.g. one being removed, keeps the rect as RecyclerView
        // passed it.
        if (position == RecyclerView.NO_POSITION) return
        val config = provider.getSpacingConfiguration(position, view, parent) ?: return
        // Rect.set takes left, top, right, bottom, not the configuration's left, right, top,
        // bottom order.
        outRect.set(config.left, config.top, config.right, config.bottom)
    }
}

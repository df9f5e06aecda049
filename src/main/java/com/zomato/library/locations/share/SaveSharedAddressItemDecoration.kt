/*
 * Adds spacing around the save sheet's list rows, and reads the spacing dimension again on each
 * offset pass.
 */
package com.zomato.library.locations.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/** Side insets for every row, and space below all but the last. */
class SaveSharedAddressItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Example: with 3 items, last is 2, so rows 0 and 1 get bottom spacing. The last row and
        // an unbound view (position -1) get none, and with no items the range is empty.
        outRect.set(spacing, 0, spacing, if (position in 0 until last) spacing else 0)
    }
}

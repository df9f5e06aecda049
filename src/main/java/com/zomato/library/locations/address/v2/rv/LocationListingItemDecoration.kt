package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the list's rows: [sidePadding] on both sides and [bottomPadding] under each row. */
class LocationListingItemDecoration(private val sidePadding: Int, private val bottomPadding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(sidePadding, 0, sidePadding, bottomPadding)
    }
}

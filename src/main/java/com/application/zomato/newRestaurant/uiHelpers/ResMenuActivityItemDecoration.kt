package com.application.zomato.newRestaurant.uiHelpers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/**
 * The last decoration of the restaurant page's lists: it leaves room under the last item, so the
 * list's end clears the cart bar floating over it.
 */
class ResMenuActivityItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: return
        if (position != RecyclerView.NO_POSITION && position == count - 1) {
            outRect.bottom = ResourceUtils.getDimensionPixelSize(R.dimen.size_56)
        }
    }
}

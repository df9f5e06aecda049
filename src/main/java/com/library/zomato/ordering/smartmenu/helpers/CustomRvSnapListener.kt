package com.library.zomato.ordering.smartmenu.helpers

import androidx.media3.exoplayer.IntCallbackRunnable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells [snapPositionListener] which item a snapping list settles on. The report is posted, and dropped if the
 * list has settled elsewhere by then.
 */
class CustomRvSnapListener(
    private val snapHelper: SnapHelper,
    var snapPositionListener: OnSnapPositionChangeListener?,
) : RecyclerView.OnScrollListener() {

    var snapPosition: Int = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val position = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: return
        if (position != snapPosition) {
            snapPosition = position
            recyclerView.post(IntCallbackRunnable(this, position, 1))
        }
    }

    interface OnSnapPositionChangeListener {
        fun onSnapPositionChanged(position: Int)
    }
}

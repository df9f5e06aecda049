/*
 * Hands a touch-down on empty space in a horizontal SushiRecyclerView to its parent.
 * onInterceptTouchEvent reads the orientation from the view's stored attributes, where 0 is
 * RecyclerView.HORIZONTAL, and hit-tests the touch point. When nothing is under it, the method
 * re-allows parent interception and claims the gesture.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewTouchListener(private val recyclerView: SushiRecyclerView) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Horizontal list touched down on empty space: let the parent intercept and consume the event here
        return if (RecyclerView.LayoutManager.getProperties(recyclerView.ctx, recyclerView.attrs, recyclerView.defStyleAttr, 0).orientation == 0 && rv.findChildViewUnder(e.x, e.y) == null && e.action == MotionEvent.ACTION_DOWN) {
            rv.parent.requestDisallowInterceptTouchEvent(false)
            true
        } else {
            false
        }
    }
    /**
     * Empty, so once interception returns true the rest of that gesture is handled nowhere in this
     * listener.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

package com.zomato.library.locations.newuser.ui.fragments

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A touch on the list stops a fling still running, so the row under the finger is the one tapped. */
internal class NewUserScrollListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) rv.stopScroll()
        return false
    }
}

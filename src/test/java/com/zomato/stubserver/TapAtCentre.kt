package com.zomato.stubserver

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A finger's tap on [view]: once a frame has laid the window out, a touch sent to its window at the view's centre
 * (so a view drawn over it takes the tap); then the main looper runs what the tap posted.
 */
fun tapAtCentre(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

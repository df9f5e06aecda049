package com.zomato.crystal.view

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/** Wraps the tracking map and tells its [listener] of each touch before the map takes it. */
class MapTouchWrapper(context: Context) : FrameLayout(context) {

    fun interface TouchListener {
        fun onMapTouch(event: MotionEvent?)
    }

    var listener: TouchListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        listener?.onMapTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}

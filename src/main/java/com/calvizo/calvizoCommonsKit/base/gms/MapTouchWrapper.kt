package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/** Wraps the order page's map and tells its drag listener of each touch before the map takes it. */
class MapTouchWrapper(context: Context) : FrameLayout(context) {

    interface OnMapTouchListener {
        fun onMapTouch(event: MotionEvent?)
    }

    private var dragListener: OnMapTouchListener? = null

    fun setOnDragListener(listener: OnMapTouchListener?) {
        dragListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        dragListener?.onMapTouch(ev)
        return super.dispatchTouchEvent(ev)
    }
}

/*
 * Forwards each MotionEvent to an optional listener before normal dispatch. The listener only
 * watches: dispatch goes on whatever it does, and subclasses such as CrystalMapView still decide
 * interception.
 */
package com.zomato.crystal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A container that tells its listener of every touch before its children handle it. */
open class CrystalTouchHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface TouchEventListener {
        fun onTouchEvent(event: MotionEvent?)
    }

    private var touchEventListener: TouchEventListener? = null

    fun setTouchEventListener(listener: TouchEventListener?) {
        touchEventListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs before super, so the listener also sees events that a child or
        // onInterceptTouchEvent later takes.
        touchEventListener?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}

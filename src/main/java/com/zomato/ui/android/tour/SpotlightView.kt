package com.zomato.ui.android.tour

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** The overlay of a feature tour that spotlights one view; while touch is disabled it swallows every touch. */
class SpotlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var disableTouch = false

    fun setDisableTouch(disable: Boolean) {
        disableTouch = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = disableTouch || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent?): Boolean = disableTouch || super.onTouchEvent(event)
}

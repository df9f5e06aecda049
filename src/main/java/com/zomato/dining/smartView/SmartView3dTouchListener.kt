package com.zomato.dining.smartView

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Hands the touches on the 3D view to its gesture handler. */
class SmartView3dTouchListener(private val helper: SmartView3dHelper) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean = helper.gestureHandler?.onTouch(event) ?: false
}

package com.zomato.dining.smartView

import com.zomato.arkit.gesture.ModelGestureHandler

/** Turns the 3D view's model by each rotation its gesture handler recognises. */
class SmartView3dGestureListener(private val helper: SmartView3dHelper) : ModelGestureHandler.RotationRecognizer.Listener {
    override fun onRotate(degrees: Float) {
        helper.modelNode?.let { it.rotationY += degrees }
    }
}

package com.zomato.arkit.gesture

import android.util.DisplayMetrics
import android.view.MotionEvent

/**
 * Turns touches on a model view into gestures: a one-finger horizontal drag rotates the model, a
 * drag across the whole screen width being one full turn.
 */
class ModelGestureHandler(private val displayMetrics: DisplayMetrics) {

    val rotationRecognizer: RotationRecognizer? = RotationRecognizer()

    private var lastX = 0f

    fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_POINTER_UP -> lastX = event.getX(if (event.actionIndex == 0) 1 else 0)
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && displayMetrics.widthPixels > 0) {
                rotationRecognizer?.dispatch((event.x - lastX) / displayMetrics.widthPixels * 360f)
                lastX = event.x
            }
        }
        return true
    }

    /** Tells its listeners each rotation, in degrees. */
    class RotationRecognizer {
        fun interface Listener {
            fun onRotate(degrees: Float)
        }

        private val listeners = ArrayList<Listener>()

        fun addListener(listener: Listener) {
            listeners.add(listener)
        }

        fun dispatch(degrees: Float) = listeners.forEach { it.onRotate(degrees) }
    }
}

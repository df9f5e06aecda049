package com.application.zomato.npsreview.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * A touch listener that [kind] points at its owner's ([target]'s) handling. Kind 1 (a disabled strip of a choose-one
 * group): the strip takes no touch of its own; a finished tap goes to the group it stands in, whose tap tells its
 * listener.
 */
class MultiTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (kind == 1 && event?.action == MotionEvent.ACTION_UP) (v?.parent as? View)?.performClick()
        return true
    }
}

package com.zomato.android.zmediakit.utils

import android.view.View

/** Shows or hides views with a short fade. */
object ViewVisibilityUtils {
    private const val FADE_DURATION_MS = 200L

    /** Fades [view] in for VISIBLE, or out and then to [visibility] (GONE or INVISIBLE). */
    @JvmStatic
    fun animateVisibility(view: View, visibility: Int) {
        view.animate().cancel()
        if (visibility == View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_DURATION_MS).start()
        } else {
            view.animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction {
                view.visibility = visibility
                view.alpha = 1f
            }.start()
        }
    }
}

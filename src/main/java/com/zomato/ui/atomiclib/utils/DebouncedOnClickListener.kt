package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes a tap on to [onDebouncedClick] unless it comes within
 * [DEBOUNCE_INTERVAL_MS] of the last tap it passed on, so a double tap acts once.
 */
abstract class DebouncedOnClickListener : View.OnClickListener {

    private var lastClickAt: Long? = null

    abstract fun onDebouncedClick(view: View)

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last != null && now - last < DEBOUNCE_INTERVAL_MS) return
        lastClickAt = now
        onDebouncedClick(view)
    }

    companion object {
        const val DEBOUNCE_INTERVAL_MS = 500L
    }
}

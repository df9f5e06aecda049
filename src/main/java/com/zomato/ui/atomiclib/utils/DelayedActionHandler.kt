package com.zomato.ui.atomiclib.utils

import android.os.Handler
import android.os.Looper

/** Runs its [action] [delayMillis] ms after the last [trigger]: a new trigger puts off the pending run. */
class DelayedActionHandler(private val delayMillis: Long = 300L) {
    private val handler = Handler(Looper.getMainLooper())
    private val step = Runnable { action?.run() }

    var action: Runnable? = null

    fun trigger() {
        handler.removeCallbacks(step)
        handler.postDelayed(step, delayMillis)
    }
}

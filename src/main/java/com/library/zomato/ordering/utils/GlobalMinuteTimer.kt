package com.library.zomato.ordering.utils

import android.os.Handler
import android.os.Looper

/**
 * One clock for the cart's rows that count time: from its creation it ticks on the main thread
 * once a minute and tells each subscriber. The cart screen stops it (clears [handler]) and drops
 * [instance] when it closes.
 */
class GlobalMinuteTimer {

    interface Subscriber {
        fun onMinuteTick()
    }

    val subscribers: MutableSet<Subscriber> = LinkedHashSet()

    /** The subscribers, under the name the cart screens clear them by. */
    val listeners: MutableSet<Subscriber>?
        get() = subscribers
    val handler: Handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            subscribers.toList().forEach { it.onMinuteTick() }
            handler.postDelayed(this, MINUTE_MILLIS)
        }
    }

    init {
        handler.postDelayed(tick, MINUTE_MILLIS)
    }

    companion object {
        private const val MINUTE_MILLIS = 60_000L

        @JvmStatic
        var instance: GlobalMinuteTimer? = null
    }
}

package com.application.zomato.newRestaurant

import android.os.Handler
import android.os.Looper
import java.util.Observable

/**
 * The clock that timers on the restaurant pages count on: while anyone observes it, it hands them
 * the current time (ms) once a second.
 */
class ServerTimeProvider private constructor() : Observable() {

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (countObservers() == 0) return
            setChanged()
            notifyObservers(System.currentTimeMillis())
            handler.postDelayed(this, TICK_MILLIS)
        }
    }

    @Synchronized
    override fun addObserver(o: java.util.Observer?) {
        val wasIdle = countObservers() == 0
        super.addObserver(o)
        if (wasIdle && countObservers() > 0) {
            handler.removeCallbacks(tick)
            handler.post(tick)
        }
    }

    companion object {
        private const val TICK_MILLIS = 1000L

        @JvmStatic
        val instance: ServerTimeProvider by lazy { ServerTimeProvider() }
    }
}

package com.zomato.commons.perftrack

import com.zomato.commons.logging.AppLogger

/**
 * Performance traces: a started trace is timed until it is stopped (or marked with recordTrace),
 * and each finished trace or tracked event goes to the app log with its attributes.
 */
object PerfTracker {

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun startTrace(name: String) {
        startTimes[name] = System.currentTimeMillis()
    }

    /** Ends the trace; a trace that was never started is ignored. */
    @JvmStatic
    @Synchronized
    fun stopTrace(name: String, attributes: Map<String, String>?) {
        val start = startTimes.remove(name) ?: return
        log(name, System.currentTimeMillis() - start, attributes)
    }

    /** Marks the trace at this moment without ending it; a trace that was never started is ignored. */
    @JvmStatic
    @Synchronized
    fun recordTrace(name: String, attributes: Map<String, String>?) {
        val start = startTimes[name] ?: return
        log(name, System.currentTimeMillis() - start, attributes)
    }

    @JvmStatic
    fun track(name: String, attributes: Map<String, String>?) = log(name, null, attributes)

    @JvmStatic
    fun trackEvent(name: String, attributes: Map<String, String>?) = log(name, null, attributes)

    private fun log(name: String, durationMs: Long?, attributes: Map<String, String>?) {
        AppLogger.log("perf $name" + (durationMs?.let { " ${it}ms" } ?: "") + " ${attributes ?: emptyMap<String, String>()}")
    }
}

package com.library.zomato.ordering.common

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.events.AppDebugEventsEventName
import org.json.JSONObject

/**
 * Ordering's performance traces, sent to Jumbo: a started trace is timed until it is stopped or
 * recorded, and its event carries the page and business it belongs to.
 */
object JumboPerfTrace {

    enum class PageName { HOME, CART }

    enum class BusinessType { O2 }

    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun startTrace(name: String) {
        startTimes[name] = System.currentTimeMillis()
    }

    /** Ends the trace; a trace that was never started sends nothing. */
    @JvmStatic
    @Synchronized
    fun stopTrace(name: String, pageName: PageName?, businessType: BusinessType?) {
        val start = startTimes.remove(name) ?: return
        send(name, pageName, businessType, (System.currentTimeMillis() - start).toString(), null)
    }

    /** Marks the trace at this moment without ending it; a trace that was never started sends nothing. */
    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun recordTrace(name: String, pageName: PageName?, businessType: BusinessType?, extra: String? = null) {
        val start = startTimes[name] ?: return
        send(name, pageName, businessType, (System.currentTimeMillis() - start).toString(), extra)
    }

    @JvmStatic
    fun trackEvent(name: String, pageName: PageName?, businessType: BusinessType?, extra: String?) =
        send(name, pageName, businessType, null, extra)

    /** An app-debug event [eventName] marking the point [name] of a trace, with its [extras]. */
    @JvmStatic
    fun trackEvent(name: String, eventName: AppDebugEventsEventName, extras: Map<String, String?>) {
        Jumbo.logEvent(CustomEventMetrics("APP_DEBUG_EVENT", listOf(name, eventName.name, JSONObject(extras).toString())))
    }

    @JvmStatic
    fun logTrace(traceType: String, vararg values: String) {
        Jumbo.logEvent(CustomEventMetrics(traceType, values.toList()))
    }

    private fun send(name: String, pageName: PageName?, businessType: BusinessType?, durationMs: String?, extra: String?) {
        Jumbo.logEvent(CustomEventMetrics("PERF_TRACE", listOf(name, pageName?.name, businessType?.name, durationMs, extra)))
    }
}

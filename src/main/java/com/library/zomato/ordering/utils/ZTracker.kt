package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.commons.logging.AppLogger

/** Ordering events, logged to Jumbo: the event and its values in order; breadcrumbs go to the app's log. */
object ZTracker {
    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        Jumbo.logEvent(CustomEventMetrics.builder().apply {
            this.eventName = eventName
            values.forEachIndexed { index, value -> putValue(index + 1, value) }
        }.build())
    }

    @JvmStatic
    fun logBreadcrumb(message: String) = AppLogger.log(message)
}

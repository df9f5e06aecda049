package com.zomato.reviewsFeed

import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** The write-review page's analytics events. */
object ReviewPageTrackerImpl {

    /** Logs [eventName] with its values (the page id first) in the event's slots, in their order. */
    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        CustomEventMetrics.EventRecord().apply {
            this.eventName = eventName
            values.forEachIndexed { index, value -> setValue(index + 1, value) }
        }.send()
    }
}

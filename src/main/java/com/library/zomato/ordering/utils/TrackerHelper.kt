package com.library.zomato.ordering.utils

import com.library.zomato.commonskit.commons.CleverTapEvent
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/**
 * Builds and sends the ordering screens' analytics events.
 */
object TrackerHelper {
    /**
     * A new CleverTap event of this name, for the caller to add properties to and record.
     */
    @JvmStatic
    fun getCleverTapEvent(eventName: String): CleverTapEvent = CleverTapEvent(eventName)

    /**
     * A tap on a snippet: its title, subtitle and the url it opens.
     */
    @JvmStatic
    fun trackSnippetClick(title: String, subtitle: String, url: String) {
        Jumbo.logEvent(CustomEventMetrics.EventRecord().apply {
            eventName = "snippet_clicked"
            var1 = title
            var2 = subtitle
            var3 = url
        }.build())
    }
}

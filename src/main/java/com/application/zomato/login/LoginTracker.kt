package com.application.zomato.login

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** Login page events, logged to Jumbo: the event, the page, and up to five values. */
object LoginTracker {
    @JvmStatic
    fun trackEvent(eventName: String, pageName: String?, var1: String?, var2: String?, var3: String?, var4: String?, var5: String?) {
        Jumbo.logEvent(CustomEventMetrics.builder().apply {
            this.eventName = eventName
            listOf(pageName, var1, var2, var3, var4, var5).forEachIndexed { index, value -> putValue(index + 1, value) }
        }.build())
    }
}

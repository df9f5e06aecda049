/*
 * Sends one Jumbo custom event per filter sheet action, carrying the action's value and the
 * sheet's model id.
 */
package com.zomato.dining.search.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** Logs what the user does on the dining filter sheet. */
object DiningFilterTracker {

    /**
     * Each action holds the string that is logged as value1.
     */
    sealed class FilterAction(val value: String) {
        object Apply : FilterAction("apply")
        object ClearAll : FilterAction("clear_all")
    }

    /**
     * Lets Java callers call it on the class itself.
     */
    @JvmStatic
    fun trackFilterAction(action: FilterAction, modelId: String?) {
        val event = CustomEventMetrics.builder().apply {
            eventName = "DiningFilterAction"
            value1 = action.value
            source = modelId
        }.build()
        Jumbo.logEvent(event)
    }
}

package com.library.zomato.ordering.searchv14.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** Tracking of the search suggestions page. */
object AutoSuggestTracking {

    /** A tapped recommended search: where search was opened from, and the suggestion's tracking payload. */
    @JvmStatic
    fun trackSuggestionClick(triggerSource: String?, trackingData: TrackingData?) {
        val builder = CustomEventMetrics.newBuilder()
        builder.eventName = "recommended_search_event"
        builder.var1 = triggerSource
        builder.var2 = trackingData?.payload
        builder.action = "tap"
        Jumbo.logEvent(builder.build())
    }
}

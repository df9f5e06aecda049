package com.zomato.library.locations.tracking

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.library.locations.search.model.SearchResultTrackingData

/** Jumbo events of the location screens, each tagged with the location session it belongs to. */
object LocationTrackerImpl {

    @JvmStatic
    fun trackEvent(eventName: String) {
        Jumbo.logEvent(ZConsumerTracker.createEventBuilder().apply {
            this.eventName = eventName
            value1 = LocationSessionHandler.sessionId
        }.build())
    }

    /** A location search's result: its query and count, with the search's type, page and source. */
    fun trackSearchResult(data: SearchResultTrackingData, searchType: String, pageSource: String?, searchSource: String?) {
        Jumbo.logEvent(ZConsumerTracker.createEventBuilder().apply {
            eventName = "location_search_result"
            value1 = LocationSessionHandler.sessionId
            value2 = data.query
            value3 = data.count.toString()
            value4 = searchType
            value5 = pageSource
            value6 = searchSource
        }.build())
    }

    /** A map event at the camera's point ([lat], [lon] as text; "null" without a map). */
    @JvmStatic
    fun trackMapEvent(eventName: String, lat: String?, lon: String?) {
        Jumbo.logEvent(ZConsumerTracker.createEventBuilder().apply {
            this.eventName = eventName
            value1 = LocationSessionHandler.sessionId
            value2 = lat
            value3 = lon
        }.build())
    }
}

package com.zomato.library.locations.tracking

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationSessionHandler

/** Jumbo events of the location screens, each tagged with the location session it belongs to. */
object LocationTrackerImpl {

    @JvmStatic
    fun trackEvent(eventName: String) {
        Jumbo.logEvent(ZConsumerTracker.createEventBuilder().apply {
            this.eventName = eventName
            value1 = LocationSessionHandler.sessionId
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

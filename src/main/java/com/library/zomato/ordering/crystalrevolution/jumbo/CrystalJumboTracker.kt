package com.library.zomato.ordering.crystalrevolution.jumbo

import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** The order-tracking page's analytics events. */
object CrystalJumboTracker {

    /** A card's impression: the event the server named, with the card's id, info and positions. */
    fun trackEvent(
        impressionPosition: Int?,
        trackingId: String?,
        trackingInfo: String?,
        cardComponentPosition: Int?,
        eventName: String?,
    ) {
        CustomEventMetrics.EventRecord().apply {
            this.eventName = eventName
            firstValue = trackingId
            secondValue = trackingInfo
            thirdValue = impressionPosition?.toString()
            fourthValue = cardComponentPosition?.toString()
        }.send()
    }
}

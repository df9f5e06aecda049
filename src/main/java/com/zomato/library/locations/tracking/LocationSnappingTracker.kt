package com.zomato.library.locations.tracking

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo

/** Jumbo events of the pin snapping to the device's GPS fix on the confirm-location map. */
object LocationSnappingTracker {

    /** No snapping rule applied to the current fix (disabled, pinned, confirmed, or no match). */
    @JvmStatic
    fun trackSnappingNotApplied() {
        Jumbo.logEvent(ZConsumerTracker.createEventBuilder().apply {
            eventName = "LocationSnappingNotApplied"
        }.build())
    }
}

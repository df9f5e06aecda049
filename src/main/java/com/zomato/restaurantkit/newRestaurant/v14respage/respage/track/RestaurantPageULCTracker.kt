package com.zomato.restaurantkit.newRestaurant.v14respage.respage.track

import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** The restaurant page's user-interaction (ULC) events: what was tapped, on which page, and how. */
object RestaurantPageULCTracker {

    /** Records [eventType] for [elementName] on [pageName] (var1 to var3 in that order). */
    @JvmStatic
    fun trackEvent(elementName: String, pageName: String, eventType: String) {
        CustomEventMetrics.EventRecord().apply {
            this.eventName = ULC_EVENT_NAME
            var1 = elementName
            var2 = pageName
            var3 = eventType
        }.track()
    }

    private const val ULC_EVENT_NAME = "RestaurantPageULC"
}

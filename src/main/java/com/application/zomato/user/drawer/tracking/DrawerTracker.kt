package com.application.zomato.user.drawer.tracking

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** The side drawer's taps, logged as custom events. */
object DrawerTracker {

    /** A tap on the drawer's header. */
    @JvmStatic
    fun trackHeaderClick() {
        Jumbo.logEvent(CustomEventMetrics.builder().apply { eventName = "drawer_header_click" }.build())
    }

    /** A tap on a drawer item, named by its [title] (empty when it has none). */
    @JvmStatic
    fun trackItemClick(title: String) {
        Jumbo.logEvent(CustomEventMetrics.builder().apply {
            eventName = "drawer_item_click"
            var1 = title
        }.build())
    }
}

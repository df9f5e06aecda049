package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** Dine-in tracking: the topic its navigation events are posted under (the ordering event topic). */
object DineTrackingConstants {
    @JvmField
    val tag: EventKeyed = OrderingConstants.eventSource
}

package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** The dine-in screens' bus topic: the ordering module's own event topic, the payload names the event. */
object DineEventKeys {
    @JvmField
    val eventType: EventKeyed = OrderingConstants.eventSource
}

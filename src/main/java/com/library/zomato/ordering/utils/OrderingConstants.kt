package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** Constants of the ordering module shared by its screens. */
object OrderingConstants {

    /** The bus topic of the ordering module's own events; the payload names the event (e.g. "dine_event_payment_success"). */
    @JvmField
    val eventSource: EventKeyed = object : EventKeyed {
        override fun getKey(): String = "ordering_event_source"
    }
}

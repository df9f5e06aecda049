package com.zomato.commons.events

/** Receives the [BusEvent]s of the topics it is subscribed to on the [EventBus]. */
fun interface EventListener {
    fun onEventReceived(event: BusEvent)
}

package com.zomato.commons.events

/** An event posted on the [EventBus] under the topic [key], with an optional payload. */
data class BusEvent(val key: EventKeyed, val data: Any? = null)

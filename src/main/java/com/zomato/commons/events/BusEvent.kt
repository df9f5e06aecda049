package com.zomato.commons.events

/** An event posted on the [EventBus] under the topic [key], with an optional payload. */
data class BusEvent(val key: EventKeyed, val data: Any? = null) {
    /** The payload, as the observers that read it by this name see it. */
    val payload: Any?
        get() = data
}

package com.zomato.commons.events

/** A topic of the [EventBus]; events of one topic share its key. */
interface EventKeyed {
    fun getKey(): String
}

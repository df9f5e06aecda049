package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** App event: the cart changed (items, quantities or restaurant); the menu screens refresh on it. */
object CartUpdateEvent : EventKeyed {
    override fun getKey(): String = CartUpdateEvent::class.java.canonicalName
}

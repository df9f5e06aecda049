package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** App event: at most so many of a dish may be in the cart now (a MenuItemMaxQuantityAllowedPayload). */
object MenuItemMaxQuantityAllowedEvent : EventKeyed {
    override fun getKey(): String = MenuItemMaxQuantityAllowedEvent::class.java.canonicalName
}

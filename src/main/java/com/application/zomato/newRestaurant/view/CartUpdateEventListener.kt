package com.application.zomato.newRestaurant.view

import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventListener

/**
 * Registered on the [com.zomato.commons.events.EventBus] for cart updates made on other screens:
 * the page's menu is refreshed so its quantities match the cart.
 */
class CartUpdateEventListener(private val activity: ResMenuCartActivity) : EventListener {
    override fun onEventReceived(event: BusEvent) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.refreshMenuFragment()
    }
}

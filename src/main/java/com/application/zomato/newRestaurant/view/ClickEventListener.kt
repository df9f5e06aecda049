package com.application.zomato.newRestaurant.view

import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Registered on the [com.zomato.commons.events.EventBus] for click events: a click action posted
 * while the page is open is handled by the page.
 */
class ClickEventListener(private val activity: ResMenuCartActivity) : EventListener {
    override fun onEventReceived(event: BusEvent) {
        val action = event.data as? ActionItemData ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        activity.handleClickAction(action)
    }
}

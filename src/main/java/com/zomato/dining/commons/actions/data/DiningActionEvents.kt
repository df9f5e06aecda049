package com.zomato.dining.commons.actions.data

import com.zomato.commons.events.EventKeyed

/** The bus topic of a click action for the open dining page; the event's data is the ActionItemData. */
object DiningActionEvents : EventKeyed {
    override fun getKey(): String = "dining_action_events"
}

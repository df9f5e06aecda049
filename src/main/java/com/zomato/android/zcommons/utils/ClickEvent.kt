package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKeyed

/** The [com.zomato.commons.events.EventBus] topic of actions that a tap asks the open screen to run. */
object ClickEvent : EventKeyed {
    override fun getKey(): String = "click_event"
}

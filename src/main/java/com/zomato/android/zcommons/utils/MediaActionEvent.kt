package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKeyed

/** The bus topic of a mute or unmute of the app's videos; the event's data is true for muted. */
object MediaActionEvent : EventKeyed {
    override fun getKey(): String = "media_action_event"
}

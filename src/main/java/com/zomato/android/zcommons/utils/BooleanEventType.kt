package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKeyed

/** The bus topic whose payload is a Boolean (e.g. the side drawer posts true when it is closed). */
object BooleanEventType : EventKeyed {
    override fun getKey(): String = "boolean_event_type"
}

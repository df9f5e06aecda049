package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** App-wide EventBus topics. */
enum class EventKeys : EventKeyed {
    /** The user's bookmark collections changed. */
    bookmarksUpdated;

    override fun getKey(): String = name
}

package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** The home feed's EventBus topics. */
enum class HomeEventKeys : EventKeyed {
    /** The floating view (e.g. a mini player) that a home response asks the tabs to show. */
    TAB_FLOATING_VIEW;

    override fun getKey(): String = name
}

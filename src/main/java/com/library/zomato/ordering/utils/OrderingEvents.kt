package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** The ordering screens' EventBus topics. */
enum class OrderingEvents : EventKeyed {
    /** A page is to reload; the payload is the page's refresh data (menu, search ...). */
    refresh_page_event_action;

    override fun getKey(): String = name
}

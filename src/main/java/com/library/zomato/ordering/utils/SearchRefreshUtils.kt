package com.library.zomato.ordering.utils

import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.SearchRefreshData

/** Asks the open search page to reload. */
object SearchRefreshUtils {

    /** Posts a page refresh whose payload names the search page. */
    @JvmStatic
    fun refreshSearch() {
        EventBus.post(BusEvent(OrderingEvents.refresh_page_event_action, SearchRefreshData()))
    }
}

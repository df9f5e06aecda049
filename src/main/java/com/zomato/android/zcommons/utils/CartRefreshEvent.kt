package com.zomato.android.zcommons.utils

import com.zomato.commons.events.EventKeyed

/** The bus topic that asks the open cart to load itself again (e.g. after an inventory check). */
object CartRefreshEvent : EventKeyed {
    override fun getKey(): String = "cart_refresh_event"
}

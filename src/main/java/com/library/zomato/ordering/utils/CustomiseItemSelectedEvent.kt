package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventKeyed

/** App event: a dish's customisation was picked (a CustomiseItemSelectResultModel). */
object CustomiseItemSelectedEvent : EventKeyed {
    override fun getKey(): String = CustomiseItemSelectedEvent::class.java.canonicalName
}

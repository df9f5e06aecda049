package com.zomato.commons.events

/** An event posted on the [AppEventBus]: its [type] and optional [data]. */
class AppEvent(val type: Any, val data: Any? = null)

package com.zomato.commons.events

/** An event a screen's LiveData hands to its observers, with its optional [data]. */
open class Event(val data: Any? = null)

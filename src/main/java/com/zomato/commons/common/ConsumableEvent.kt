package com.zomato.commons.common

/** A LiveData event payload that observers act on once. */
class ConsumableEvent<out T>(content: T) : CommonEventData<T>(content) {

    /** Whether an observer has already taken the payload. */
    var isHandled = false
        private set

    /** The payload the first time it is asked for; null after, so an observer that re-subscribes skips it. */
    fun getContentIfNotHandled(): T? = if (isHandled) null else getContent().also { isHandled = true }
}

/*
 * Supplies a coroutine exception handler whose handleException does nothing, so any uncaught
 * exception routed to it is neither logged nor printed.
 */
package com.library.zomato.ordering.home

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineIgnoreExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // no-op
    }
}

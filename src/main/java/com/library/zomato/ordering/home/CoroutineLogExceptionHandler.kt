/*
 * Supplies a coroutine exception handler that passes each uncaught exception it receives to
 * AppLogger.logException and does nothing else with it.
 */
package com.library.zomato.ordering.home

import com.zomato.commons.logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineLogExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logException(exception)
    }
}

/*
 * Coroutine context element that sends any uncaught coroutine exception it receives to AppLogger
 * rather than rethrowing it, registered under the key its caller supplies.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.commons.logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key):
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable) {
        AppLogger.logException(exception)
    }
}

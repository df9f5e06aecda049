/*
 * Logs uncaught coroutine exceptions when installed in a coroutine context, passing each
 * non-cancellation failure to AppLogger.
 */
package com.zomato.library.locations.search.ui

import com.zomato.commons.logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

class LocationSearchViewModelExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is how coroutines stop normally, so it is not logged; Kotlin's
        // CancellationException is this same JVM class.
        if (exception !is CancellationException) {
            AppLogger.logException(exception)
        }
    }
}

/*
 * Coroutine exception handler registered under the given key that only logs each uncaught
 * exception through AppLogger and does not rethrow it.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HomeCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(ctx: CoroutineContext, ex: Throwable) {
        AppLogger.log(ex)
    }
}

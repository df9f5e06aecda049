/*
 * A coroutine context element that takes uncaught coroutine exceptions and only logs them through
 * AppLogger, without rethrowing; launch calls such as the saved-cart update add it to their
 * context.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.commons.logging.AppLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler() :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logException(exception)
    }

}

/*
 * A coroutine exception handler that passes every uncaught exception to
 * AtomicInitHolder.logException. It ignores the context and does not rethrow.
 */
package com.zomato.crystal.viewmodel

import com.zomato.ui.atomiclib.init.AtomicInitHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionLogger(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicInitHolder.logException(exception)
    }
}

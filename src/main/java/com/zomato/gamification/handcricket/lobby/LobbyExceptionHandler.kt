/*
 * A coroutine exception handler that passes every exception it receives to
 * AtomicUiKit.logException and does nothing else. Callers supply the CoroutineExceptionHandler key
 * it registers under.
 */
package com.zomato.gamification.handcricket.lobby

import com.zomato.ui.atomiclib.init.AtomicInitHolder as AtomicUiKit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LobbyExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AtomicUiKit.logException(exception)
    }
}

/*
 * Installed as the CoroutineExceptionHandler element of a coroutine context, it logs any uncaught
 * exception and posts an error overlay to the view model's errorLD whose retry action calls
 * retryRefreshCart.
 */
package com.application.zomato.zomatoPayV3

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartCoroutineExceptionHandler(
    val viewModel: ZomatoPayV3CartViewModelImpl
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.logError(exception)
        viewModel.errorLD.postValue(DineUtils.getErrorOverlayData { viewModel.retryRefreshCart() })
    }
}

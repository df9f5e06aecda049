/*
 * Catches uncaught failures in the gift cart view model's coroutines. For any failure other than
 * cancellation, it can log the exception, clears the loading state, and posts an error overlay
 * whose retry action is a DoOnErrorHandler bound to the same view model.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.logging.AppLogger
import com.zomato.walletkit.ErrorOverlayFactory
import com.zomato.walletkit.WalletDebugFlags
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GiftCartExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: GiftCartViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, not a failure, so it leaves the UI state
        // untouched.
        if (exception !is CancellationException) {
            if (WalletDebugFlags.debugLogging != null) AppLogger.logError(exception)

            // The flag is reset directly, while the LiveData updates use postValue, so they work
            // from whatever thread the failing coroutine ran on.
            viewModel.isLoading = false
            viewModel.loadingLiveData.postValue(null)

            viewModel.errorLiveData.postValue(
                ErrorOverlayFactory.create(
                    showFullScreenError = false,
                    isCommunicationOverlay = false,
                    isForGiftCart = true,
                    onRetryClick = DoOnErrorHandler(viewModel)
                )
            )
        }
    }
}

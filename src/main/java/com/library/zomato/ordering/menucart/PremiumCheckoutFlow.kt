/*
 * Turns the payment screen's result into order-status polling and posts the outcome to the
 * LiveData fields on the cart repo. onActivityResult maps the result code and the parsed
 * MakePaymentResult to onPaymentResult. That method takes the repo's make-order response, or a
 * saved last order response when a remote-config flag is on, and calls startStatusPolling; if
 * neither is available, it logs and reports an order failure. handlePaymentCompletion reads
 * retryCompleteInfo and activityResultPair, so callers must set those fields first, and then
 * republishes the response, forwards the activity result or starts polling. animationEnabled is
 * shared state: it is sent as showPG in funnel tracking and passed as isPostOrder on every polling
 * start made here.
 */
package com.library.zomato.ordering.menucart

import android.app.Activity
import android.content.Intent
import com.airbnb.lottie.LottieCompositionFactory
import com.amazon.apay.hardened.manager.ResultMapper
import com.google.android.play.core.integrity.LastOrderHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderStatusPoller
import com.library.zomato.ordering.menucart.repo.PollingSource
import com.library.zomato.ordering.utils.AppContextualParamsHolder
import com.library.zomato.ordering.utils.OrderTransactionTracker
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.logging.AppLogger
import com.zomato.library.paymentskit.PaymentSDKClient
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.makePayment.MakePaymentResult
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo
import payments.zomato.paymentkit.tracking.PaymentTracker
import java.util.concurrent.CancellationException

class PremiumCheckoutFlow(val repo: CartRepoImpl) {
    /**
     * Supplies billPaymentId and postOrderServiceType when polling starts with isPostOrder true;
     * while it is null, that polling uses an empty id and a null service type.
     */
    var checkoutInfo: PremiumCheckoutInfo? = null
    /**
     * When this is Unknown or Failed, handlePaymentCompletion clears orderSuccessData and
     * republishes the response instead of polling or forwarding the activity result.
     */
    var retryCompleteInfo: MakePaymentWithRetryCompleteInfo? = null
    /**
     * Checked by handlePaymentCompletion only after retryCompleteInfo; when it is non-null, the
     * pair is forwarded through activityResultLD unless the response's animationStates list exists
     * and is empty.
     */
    var activityResultPair: Pair<Intent, Int>? = null
    /**
     * Set before the download coroutine is launched, so later calls are skipped even if the
     * downloads fail or no scope was given.
     */
    var lottieCached = false

    /**
     * Defaults to true; setAnimationEnabled turns null into false.
     */
    private var animationEnabled = true
    /**
     * Installed on the Lottie prefetch coroutine together with Dispatchers.IO so that its uncaught
     * exceptions are logged.
     */
    private val coroutineErrorHandler = ExceptionLogger(CoroutineExceptionHandler.Key)

    /**
     * Logs every exception except cancellation. On the JVM, the cancellation exception of
     * kotlinx.coroutines is a typealias of java.util.concurrent.CancellationException, so
     * coroutine cancellations are filtered out too.
     */
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                AppLogger.logException(exception)
            }
        }
    }

    companion object {
        /**
         * Posted to pgStateLD immediately before each polling start made from
         * handlePaymentCompletion and onPaymentResult.
         */
        const val PG_CRYSTAL_POLLING_STATE = "crystal_polling_state"
    }

    /**
     * Logs funnel and flow-state events and clears gifting params. It then builds an
     * OrderStatusPoller, stores it in repo.orderStatusPoller and starts it with a callback that
     * carries this flow and the arguments. completeInfo goes only to flow-state tracking and the
     * callback; isPremiumCheckout goes only to the callback.
     */
    fun startStatusPolling(
        makeOrder: MakeOnlineOrderResponse, pollingSource: PollingSource,
        completeInfo: String? = null, notifyCompletion: Boolean = true, isPostOrder: Boolean = false,
        isPremiumCheckout: Boolean?
    ) {
        // A null order id is logged as an empty string.
        val orderId = makeOrder.orderID ?: ""
        Jumbo.logEvent(CustomEventMetrics.CustomEventBuilder().apply {
                           eventName = "order_placement_funnel"
                           var1 = "Polling for order status started"
                           var2 = orderId
                           var3 = pollingSource.name
                       }.build())
        // showPG reports animationEnabled as it is at the moment of the call.
        trackOrderFunnelEvent(repo.pollingEventName,
                              showPG = CommonsHelper.booleanToString(animationEnabled),
                              postOrder = isPostOrder)

        repo.trackFlowState(
            AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED,
            pollingSource = pollingSource.name, completeInfo = completeInfo)
        AppContextualParamsHolder.resetGiftingIfNotGifting()
        AppContextualParamsHolder.giftingParams = null

        // Post-order polling takes its id and service type from checkoutInfo, falling back to an
        // empty id. Otherwise the make-order id is polled as DELIVERY; for example, isPostOrder
        // false with orderID "123" polls "123" with service type "DELIVERY".
        val pollingOrderId: String
        val serviceType = if (isPostOrder) {
            pollingOrderId = checkoutInfo?.billPaymentId ?: ""
            checkoutInfo?.postOrderServiceType
        } else {
            pollingOrderId = makeOrder.orderID ?: ""
            "DELIVERY"
        }

        // Read once here and handed to both the poller and its callback.
        val paymentMethodName = repo.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodName

        // The new poller is stored in the repo before explicitStart runs and replaces any previous
        // reference held there.
        OrderStatusPoller(pollingOrderId, paymentMethodName, serviceType)
            .also { repo.orderStatusPoller = it }
            .explicitStart(
                statusPollingCallback = StatusPollingCallback(
                    this, makeOrder, paymentMethodName,
                    isPostOrder, pollingSource, completeInfo, isPremiumCheckout,
                    notifyCompletion))
    }

    /**
     * var3 holds isAnimated as a boolean string when it is given, otherwise the payment amount.
     * The event is filed under "post_order" only when postOrder is exactly true, so both null and
     * false map to "cart".
     */
    fun trackOrderFunnelEvent(
        eventName: String, showPG: String? = null, extraInfo: String? = null,
        isAnimated: Boolean? = null, postOrder: Boolean?
    ) {
        ResultMapper.submitJumboEntry(
            CustomEventMetrics.CustomEventBuilder().apply {
                this.eventName = eventName
                var1 = repo.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodId
                var2 = repo.cartDataRepository.orderId
                var3 = isAnimated?.let { CommonsHelper.booleanToString(it) }
                    ?: repo.cartDataRepository.paymentDataProvider.paymentsData?.amount?.toString()
                var4 = showPG
                var5 = extraInfo
            }, 7,
            if (postOrder == true) "post_order"
            else "cart")
    }

    /**
     * Only RESULT_OK with a non-null intent parses a payment result. RESULT_CANCELED still goes on
     * to onPaymentResult with null, which labels it "unknown". Any other code, or RESULT_OK
     * without an intent, is only tracked and logged.
     */
    fun onActivityResult(
        resultCode: Int, paymentSDKClient: PaymentSDKClient,
        intent: Intent?
    ) {
        repo.let {
            when {
                (resultCode == Activity.RESULT_OK && intent != null) -> {
                    val makePaymentResult =
                        paymentSDKClient.getMakePaymentResult(intent)
                    OrderTransactionTracker.trackOrderTransaction(
                        AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                        paymentMethodId = it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodId,
                        paymentMethodVersion = PaymentTracker.getPaymentMethodVersion(it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodType),
                        orderId = it.cartDataRepository.orderId,
                        fulfilmentNumber = it.fulfilmentNumber,
                        responseMessage = "makePaymentV2Result Received"
                    )
                    // Success, Failure and Retry all reach onPaymentResult, which tells them apart
                    // only in the completeInfo label (Failure becomes "unknown"). Any other result
                    // type is tracked and logged, and no polling starts.
                    when (makePaymentResult) {
                        is MakePaymentResult.Success, is MakePaymentResult.Failure -> onPaymentResult(
                            makePaymentResult
                        )

                        is MakePaymentResult.Retry -> onPaymentResult(
                            makePaymentResult
                        )

                        else -> {
                            OrderTransactionTracker.trackOrderTransaction(
                                AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                                paymentMethodId = it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodId,
                                paymentMethodVersion = PaymentTracker.getPaymentMethodVersion(it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodType),
                                orderId = it.cartDataRepository.orderId,
                                fulfilmentNumber = it.fulfilmentNumber,
                                responseMessage = "MakePaymentV2Result is invalid"
                            )
                            AppLogger.logMessage("MakePaymentResult is invalid")
                        }
                    }
                }

                (resultCode == Activity.RESULT_CANCELED) -> {
                    OrderTransactionTracker.trackOrderTransaction(
                        AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                        paymentMethodId = it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodId,
                        paymentMethodVersion = PaymentTracker.getPaymentMethodVersion(it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodType),
                        orderId = it.cartDataRepository.orderId,
                        fulfilmentNumber = it.fulfilmentNumber,
                        responseMessage = "makePaymentV2Result Result Canceled"
                    )
                    // A cancel is not failed here: polling still starts whenever a make-order
                    // response is available.
                    onPaymentResult(null)
                }

                else -> {
                    // Covers non-OK, non-cancel codes as well as RESULT_OK with a null intent; the
                    // message says "invalid" when an intent is present and "null" when it is not.
                    OrderTransactionTracker.trackOrderTransaction(
                        AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                        paymentMethodId = it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodId,
                        paymentMethodVersion = PaymentTracker.getPaymentMethodVersion(it.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodType),
                        orderId = it.cartDataRepository.orderId,
                        fulfilmentNumber = it.fulfilmentNumber,
                        responseMessage = "Make payment v2 data is ${intent?.run { "invalid" } ?: "null"}"
                    )
                    AppLogger.logMessage("Make payment v2 data is ${if (intent != null) "invalid" else "null"}")
                }
            }
        }
    }

    /**
     * Does nothing when caching is already done or the list is null or empty. Otherwise it marks
     * caching as done first, then loads each URL on Dispatchers.IO. With a null scope nothing is
     * loaded, but the flag is still set.
     */
    fun handleLottieCaching(coroutineScope: CoroutineScope?, premiumCheckoutAnimations: List<String>?) {
        if (!lottieCached && !CommonsHelper.isCollectionEmpty(premiumCheckoutAnimations)) {
            lottieCached = true
            coroutineScope?.launch(coroutineErrorHandler + Dispatchers.IO) {
                premiumCheckoutAnimations?.forEach {
                    // The returned LottieTask is discarded; the call is made only to fill Lottie's
                    // composition cache.
                    LottieCompositionFactory.fromUrl(AtomicInitHolder.context, it)
                }
            }
        }
    }

    fun getAnimationEnabled() = animationEnabled

    fun setAnimationEnabled(enabled: Boolean?) {
        animationEnabled = enabled ?: false
    }

    /**
     * Posts the repo's current make-order response as a success; when there is no response,
     * nothing is posted.
     */
    fun publishMakeOrderResponse() {
        repo.run {
            makeOrderResponse?.let {
                    makeOrderResponseLD.postValue(NetworkResource.success(it)) } }
    }

    /**
     * Three branches in priority order: retryCompleteInfo Unknown or Failed, then a stored
     * activityResultPair, then polling. For example, with both fields null, polling starts with
     * source V2_SUCCESS.
     */
    fun handlePaymentCompletion() {
        if (retryCompleteInfo is MakePaymentWithRetryCompleteInfo.Unknown || retryCompleteInfo is MakePaymentWithRetryCompleteInfo.Failed) {
            // Observers receive the republished response without its success data.
            repo.makeOrderResponse?.orderSuccessData = null
            repo.makeOrderResponse?.run { repo.makeOrderResponseLD.postValue(NetworkResource.success(this)) }
        } else if (activityResultPair != null)
            // True only when animationStates exists and is empty; a null list falls through to the
            // else branch and forwards the activity result. In the true branch, a missing response
            // is replaced by an empty MakeOnlineOrderResponse and paymentResultReceivedLD is set.
            if (repo.makeOrderResponse?.premiumCheckoutConfig?.animationStates?.let { CommonsHelper.isCollectionEmpty(it) } == true) {
                repo.makeOrderResponseLD.postValue(
                    NetworkResource.success(repo.makeOrderResponse ?: MakeOnlineOrderResponse()))
                repo.paymentResultReceivedLD.postValue(true)
            } else {
                repo.activityResultLD.postValue(activityResultPair)
            }
        else {
            // isPremiumCheckout here is null whenever the response or its animationStates is null.
            repo.pgStateLD.postValue(PG_CRYSTAL_POLLING_STATE)
            startStatusPolling(repo.makeOrderResponse ?: MakeOnlineOrderResponse(), PollingSource.V2_SUCCESS,
                isPostOrder = animationEnabled,
                isPremiumCheckout = repo.makeOrderResponse?.premiumCheckoutConfig?.animationStates?.let { CommonsHelper.isCollectionEmpty(it) })
        }
    }

    /**
     * Uses repo.makeOrderResponse, or, when that is null and the remote-config flag is on,
     * LastOrderHolder.lastOrderResponse. completeInfo is "success", "retry" or "unknown"; both
     * Failure and null give "unknown".
     */
    fun onPaymentResult(makePaymentWithRetryResponse: MakePaymentResult?) {
        // Becomes true only when a polling start is made; otherwise the failure path at the end
        // runs.
        var isHandled = false
        repo.run {
            // Posted before any branch, so it stays true even when the order is then failed.
            repo.paymentResultReceivedLD.postValue(true)
            repo.makeOrderResponse?.let {
                pgStateLD.postValue(PG_CRYSTAL_POLLING_STATE)
                startStatusPolling(
                    makeOrder = it,
                    pollingSource = PollingSource.V2_PENDING_NOT_NULL,
                    completeInfo = when (makePaymentWithRetryResponse) {
                        is MakePaymentResult.Success -> "success"
                        is MakePaymentResult.Retry -> "retry"
                        else -> "unknown"
                    }, isPostOrder = animationEnabled, isPremiumCheckout = repo.makeOrderResponse?.premiumCheckoutConfig?.animationStates?.let { CommonsHelper.isCollectionEmpty(it) })
                isHandled = true
            } ?: LastOrderHolder.lastOrderResponse?.run {
                // Firebase Remote Config returns false for a key with no value, so this fallback
                // stays off unless the flag is set.
                if (FirebaseRemoteConfig.getInstance().getBoolean("enabled_null_make_order_fix")) {
                    repo.pgStateLD.postValue(PG_CRYSTAL_POLLING_STATE)
                    startStatusPolling(
                        makeOrder = this,
                        pollingSource = PollingSource.V2_PENDING_NULL,
                        completeInfo = when (makePaymentWithRetryResponse) {
                            is MakePaymentResult.Success -> "success"
                            is MakePaymentResult.Retry -> "retry"
                            else -> "unknown"
                        }, isPostOrder = animationEnabled, isPremiumCheckout = repo.makeOrderResponse?.premiumCheckoutConfig?.animationStates?.let { CommonsHelper.isCollectionEmpty(it) })
                    isHandled = true
                }
            }
        }
        // Reached when both responses are null, or when only the last order response exists and
        // the flag is off.
        if (!isHandled) {
            OrderTransactionTracker.trackOrderTransaction(
                AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
                orderId = repo.cartDataRepository.orderId,
                paymentMethodId = repo.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodId,
                paymentMethodVersion = PaymentTracker.getPaymentMethodVersion(repo.cartDataRepository.paymentDataProvider.paymentInstrument?.paymentMethodType),
                fulfilmentNumber = repo.fulfilmentNumber,
                responseMessage = "makeOrderResponse is null"
            )
            Jumbo.logEvent(CustomEventMetrics.builder().apply {
                               eventName = "order_placement_funnel"
                               var1 = "Make order response is null"
                           }.build())
            AppLogger.logMessage("Make order response is null")
            repo.handleOrderFailure("")
        }
    }
}

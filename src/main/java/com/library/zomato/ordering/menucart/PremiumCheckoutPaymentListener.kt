/*
 * Receives payment callbacks for one placed order and drives its PremiumCheckoutFlow. onStart
 * marks on the repository that payment began. onPaymentCompleted clears pgStateLD, stores the
 * result and its premium checkout info on the flow, and then starts order status polling. Success,
 * Retry and Unknown always poll, Pending polls only when it carries an intent, and any other
 * result only stores state.
 */
package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.PollingSource
import com.zomato.commons.helpers.CommonsHelper
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryListener

class PremiumCheckoutPaymentListener(
    private val flow: PremiumCheckoutFlow,
    private val onlineOrder: MakeOnlineOrderResponse
) : MakePaymentWithRetryListener {

    override fun onStart() {
        // postValue may be called from any thread, and observers get the value later on the main
        // thread.
        flow.repo.paymentStartedLiveData.postValue(true)
    }

    override fun onPaymentCompleted(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo) {
        with(flow) {
            repo.pgStateLD.postValue(null)
            retryCompleteInfo = paymentCompletedInfo
            val isRetry = paymentCompletedInfo is MakePaymentWithRetryCompleteInfo.Retry
            // Takes premiumCheckoutInfo from whichever of the four result types arrived, and any
            // other type leaves checkoutInfo null.
            checkoutInfo = (paymentCompletedInfo as? MakePaymentWithRetryCompleteInfo.Retry)?.premiumCheckoutInfo
                ?: (paymentCompletedInfo as? MakePaymentWithRetryCompleteInfo.Success)?.premiumCheckoutInfo
                ?: (paymentCompletedInfo as? MakePaymentWithRetryCompleteInfo.Pending)?.premiumCheckoutInfo
                ?: (paymentCompletedInfo as? MakePaymentWithRetryCompleteInfo.Unknown)?.premiumCheckoutInfo

            val isSuccess = paymentCompletedInfo is MakePaymentWithRetryCompleteInfo.Success
            if (isSuccess || isRetry || paymentCompletedInfo is MakePaymentWithRetryCompleteInfo.Unknown) {
              // isPostOrder is the inverse of the flow's animation setting. isPremiumCheckout is
              // null whenever the make-order response, its premium checkout config or its
              // animation states are missing.
              flow.startStatusPolling(
                  makeOrder = onlineOrder,
                  pollingSource = PollingSource.V2_SUCCESS,
                  completeInfo = when {
                      isSuccess -> "success"
                      isRetry -> "retry"
                      else -> "unknown"
                  },
                  isPostOrder = !flow.getAnimationEnabled(),
                  isPremiumCheckout = repo.makeOrderResponse?.premiumCheckoutConfig?.animationStates?.let {
                      CommonsHelper.showPollingAnimations(it)
                  }
              )
            } else {
                if (paymentCompletedInfo is MakePaymentWithRetryCompleteInfo.Pending) {
                    // A Pending result without an intent starts no polling and leaves
                    // activityResultPair unchanged.
                    paymentCompletedInfo.intent?.let { intent ->
                        // 905 is the request code the pending payment intent is launched with
                        activityResultPair = Pair(intent, 905)
                        // activityResultPair is set before polling begins, so the flow already
                        // holds the intent to launch while polling runs.
                        flow.startStatusPolling(
                            makeOrder = onlineOrder,
                            pollingSource = PollingSource.V2_SUCCESS,
                            completeInfo = "pending",
                            isPostOrder = !flow.getAnimationEnabled(),
                            isPremiumCheckout = repo.makeOrderResponse?.premiumCheckoutConfig?.animationStates?.let {
                                CommonsHelper.showPollingAnimations(it)
                            }
                        )
                    }
                }
            }
        }
    }
}

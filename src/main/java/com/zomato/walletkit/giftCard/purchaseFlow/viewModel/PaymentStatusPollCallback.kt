/*
 * Bridges LifecycleAwarePoller callbacks to a suspended coroutine. Each poll result or poll error
 * resumes the continuation with a Resource and the current value of the shared pollAttempt
 * counter. A response counts as success if its lowercased message is "success", or if its status
 * is exactly "success" and it carries a non-blank order id. Anything else resolves as
 * Resource.error(), including a null response or a poll error.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * A continuation can be resumed only once, so each instance reports a single outcome to its
 * waiting caller.
 */
class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<GiftCartPaymentStatusResponse>, Int?>>,
    private val pollAttempt: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller.PollCallback {

    /**
     * The cast accepts null, but a non-null response of another type throws ClassCastException.
     */
    override fun onPollResult(response: Any?) {
        val paymentStatusResponse: GiftCartPaymentStatusResponse? = response as GiftCartPaymentStatusResponse?
        val messageLower: String? = paymentStatusResponse?.message?.lowercase()

        when {
            // The message check ignores case, so a message of "SUCCESS" succeeds here even when
            // the response has no order id.
            messageLower == "success" -> {
                continuation.resume(
                    Pair(
                        first = Resource.success(paymentStatusResponse),
                        second = pollAttempt.element
                    )
                )
            }

            // The status check is case-sensitive, so a status of "Success" falls through to the
            // error branch unless the message already matched.
            paymentStatusResponse?.status == "success" -> {
                val orderId: String? = paymentStatusResponse?.orderID
                if (!orderId.isNullOrBlank()) {
                    continuation.resume(
                        Pair(
                            first = Resource.success(paymentStatusResponse),
                            second = pollAttempt.element
                        )
                    )
                } else {
                    // A success status with a null or blank orderID is still treated as a failed
                    // payment.
                    continuation.resume(
                        Pair(
                            first = Resource.error(),
                            second = pollAttempt.element
                        )
                    )
                }
            }

            else -> {
                continuation.resume(
                    Pair(
                        first = Resource.error(),
                        second = pollAttempt.element
                    )
                )
            }
        }
    }

    override fun onPollError(exception: Exception?) {
        continuation.resume(
            Pair(
                first = Resource.error(),
                second = pollAttempt.element
            )
        )
    }
}

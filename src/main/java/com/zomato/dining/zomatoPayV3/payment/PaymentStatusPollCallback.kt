/*
 * Turns a poller's callbacks into a resumed coroutine, returning a Resource together with the
 * attempt count read at resume time.
 */
package com.zomato.dining.zomatoPayV3.payment

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResponse

class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<PaymentStatusResponse>, Int?>>,
    private val attempts: Ref.ObjectRef<Int>
) : LifecycleAwarePoller.Callback {

    /**
     * Success needs status "success" and a non-blank orderID; any other body, including null,
     * resumes with an error. A non-null value of another type throws on the cast.
     */
    override fun onPollResult(data: Any?) {
        val body = data as PaymentStatusResponse?
        if (body?.status == "success" && !body.orderID.isNullOrBlank()) {
            continuation.resume(Pair(Resource.success(body), attempts.element))
        } else {
            continuation.resume(Pair(Resource.error(), attempts.element))
        }
    }

    /**
     * Polling failures are reported as an error Resource; the exception itself is discarded.
     */
    override fun onPollFailure(exception: Exception?) {
        continuation.resume(Pair(Resource.error(), attempts.element))
    }
}

package com.zomato.library.paymentskit

import android.content.Intent
import payments.zomato.paymentkit.makePayment.MakePaymentResult
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryListener

/**
 * Stand-in for the payments SDK's client (billing SDK, not served). It takes no payment: every result it reads
 * from the payment screen's answer is [MakePaymentResult.Failure] (unpaid), unless a test has set [testResult].
 */
class PaymentSDKClient {
    /** Set only by a test: the result the next payment screens answer with. */
    var testResult: MakePaymentResult? = null

    fun getMakePaymentResult(intent: Intent): MakePaymentResult = testResult ?: MakePaymentResult.Failure

    /**
     * Pays for the placed order: no payment is taken here, so the SDK can't tell how the payment ended (Unknown) and
     * the app asks the server for the order's payment status.
     */
    fun makePaymentWithRetry(listener: MakePaymentWithRetryListener) {
        listener.onStart()
        listener.onPaymentCompleted(MakePaymentWithRetryCompleteInfo.Unknown())
    }
}

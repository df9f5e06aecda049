/*
 * Stands in for the payment gateway that the payment kit charges through (a billing service, not
 * served). No charge is made on this machine: every payment ends unpaid (pending) unless a test's own
 * call sets the outcome with answerNextPayment.
 */
package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

object PaymentGateway {

    private var nextOutcome: PaymentCompletedInfo? = null

    /** For tests: the outcome of the next payment only. */
    @JvmStatic
    fun answerNextPayment(outcome: PaymentCompletedInfo) {
        nextOutcome = outcome
    }

    @JvmStatic
    fun makePayment(request: PostOrderPaymentRequest, listener: PaymentCompletionListener) {
        listener.onStart()
        val outcome = nextOutcome ?: PaymentCompletedInfo(PaymentCompletedInfo.Status.PENDING, message = "Payment pending")
        nextOutcome = null
        listener.onPaymentCompleted(outcome)
    }
}

package payments.zomato.paymentkit.makePayment

/** Stand-in for the payments SDK's listener (billing SDK, not served): told when a payment starts and how it ended. */
interface MakePaymentWithRetryListener {
    fun onStart()
    fun onPaymentCompleted(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo)
}

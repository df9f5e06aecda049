package payments.zomato.paymentkit.makePayment

/** Told when a payment starts and how it ended. */
interface PaymentCompletionListener {
    fun onStart()
    fun onPaymentCompleted(paymentCompletedInfo: PaymentCompletedInfo)
}

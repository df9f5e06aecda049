package payments.zomato.paymentkit.makePayment

/**
 * Stand-in for the payments SDK's make-payment result (billing SDK, not served): how the SDK's payment screen
 * ended, as its callers tell it apart.
 */
sealed class MakePaymentResult {
    object Success : MakePaymentResult()
    object Failure : MakePaymentResult()
    object Retry : MakePaymentResult()
    object Other : MakePaymentResult()
}

package payments.zomato.paymentkit.basePaymentHelper

/**
 * The payment details a cart fetches for its payment section; each payment flow extends it.
 */
open class PaymentHelperResult

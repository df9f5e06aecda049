package payments.zomato.paymentkit.basePaymentHelper

/** A screen's side that hosts a payment through the payments kit (with PaymentHelperCallbacks). */
interface PaymentHelperHost

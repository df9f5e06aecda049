package payments.zomato.paymentkit.basePaymentHelper

/** What a screen that takes a payment through the payments kit hears back from it; no callback is called yet. */
interface PaymentHelperCallbacks

package payments.zomato.paymentkit.basePaymentHelper

/** What a screen that pays through a cart payment helper hears back from it; no callback is called yet. */
interface BasePaymentHelperCallback

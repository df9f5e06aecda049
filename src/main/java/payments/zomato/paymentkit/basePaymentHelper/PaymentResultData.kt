package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/** A payment that went through; its observers read nothing of it yet. */
class PaymentResultData : Serializable

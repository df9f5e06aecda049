package payments.zomato.paymentkit.models

import java.io.Serializable

/** The user's default payment method, as the payment SDK found it. */
class DefaultPaymentInformation(
    val paymentInstrument: PaymentInstrument? = null
) : Serializable

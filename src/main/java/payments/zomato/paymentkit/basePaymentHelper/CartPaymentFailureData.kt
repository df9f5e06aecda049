package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/** What a failed cart payment reports back to the cart screen: the server's [message]. */
class CartPaymentFailureData(val message: String? = null) : Serializable

package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** A payment for an order already placed: the order and the amount to charge. */
class PostOrderPaymentRequest(
    val orderId: String,
    val amount: Double
) : Serializable

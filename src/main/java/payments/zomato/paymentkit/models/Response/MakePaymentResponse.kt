package payments.zomato.paymentkit.models.Response

import java.io.Serializable

/** The server's answer to a payment (or card verify) call, posted to the CVV screen as is. */
class MakePaymentResponse : Serializable

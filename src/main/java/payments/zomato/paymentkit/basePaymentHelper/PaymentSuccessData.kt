package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

/** What the payment helper hands on once a cart's payment has succeeded. */
class PaymentSuccessData : Serializable

package payments.zomato.paymentkit.premiumcheckout

import java.io.Serializable

/**
 * Stand-in for the payments SDK's premium checkout details (billing SDK, not served): the bill payment a
 * post-order payment was made for and the service type its status is polled under.
 */
class PremiumCheckoutInfo(
    val billPaymentId: String? = null,
    val postOrderServiceType: String? = null,
) : Serializable

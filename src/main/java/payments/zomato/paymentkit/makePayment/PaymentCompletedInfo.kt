package payments.zomato.paymentkit.makePayment

import android.content.Intent

/**
 * How a payment ended; [intent] is the screen the payment still needs (ACTION_REQUIRED), if any.
 */
class PaymentCompletedInfo(
    val status: Status,
    val intent: Intent? = null,
    val message: String? = null
) {
    /** Listeners route on the ordinal: keep the order. */
    enum class Status { SUCCESS, FAILED, ACTION_REQUIRED, PENDING }
}

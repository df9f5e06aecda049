package payments.zomato.paymentkit.verification.data

/** The options of a payment verification page, one of which is picked: [selectedPosition], -1 while none is. */
class VerificationDataHandler {
    var selectedPosition: Int = -1
        private set

    fun selectPosition(position: Int) {
        selectedPosition = position
    }
}

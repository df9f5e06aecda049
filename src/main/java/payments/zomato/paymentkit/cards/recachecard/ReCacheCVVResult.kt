package payments.zomato.paymentkit.cards.recachecard

/** What re-caching a saved card's CVV came to, for the CVV screen. */
sealed class ReCacheCVVResult {
    /** The CVV is stored; [finishFlow] false when a further step (the card's verification) follows. */
    class Success(val finishFlow: Boolean = true) : ReCacheCVVResult()

    class Failure(val message: String) : ReCacheCVVResult()
}

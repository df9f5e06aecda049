package payments.zomato.paymentkit.makePayment

import android.content.Intent
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo

/**
 * Stand-in for the payments SDK's end-of-payment report (billing SDK, not served): how a payment with retries
 * ended, with the premium checkout's details; [Pending.intent] is the screen the payment still needs, if any.
 */
sealed class MakePaymentWithRetryCompleteInfo {
    class Success(val premiumCheckoutInfo: PremiumCheckoutInfo? = null) : MakePaymentWithRetryCompleteInfo()
    class Retry(val premiumCheckoutInfo: PremiumCheckoutInfo? = null) : MakePaymentWithRetryCompleteInfo()
    class Pending(val intent: Intent? = null, val premiumCheckoutInfo: PremiumCheckoutInfo? = null) :
        MakePaymentWithRetryCompleteInfo()
    class Unknown(val premiumCheckoutInfo: PremiumCheckoutInfo? = null) : MakePaymentWithRetryCompleteInfo()
    class Failed : MakePaymentWithRetryCompleteInfo()
}

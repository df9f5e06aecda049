package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/** Where the payment flow stands, as screens outside the payments kit see it. */
object PaymentFlowHelper {

    /** A payment is in progress while one of the payments kit's screens is in front. */
    @JvmStatic
    fun isPaymentInProgress(activity: Activity): Boolean = activity is PaymentsBaseActivity
}

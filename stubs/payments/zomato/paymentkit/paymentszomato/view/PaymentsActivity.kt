// Stand-in for the payment kit's payment screen (the billing service's client, not rebuilt here): a plain page
// (PaymentsStandInPage) whose Close answers the opener RESULT_CANCELED, so nothing is paid.
package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/**
 * Hosts one payment. Its observers open the wallet, web view, OTP, verification and wallet
 * linking screens for results under the request codes below; the outcome goes back to the screen
 * that opened the payment.
 */
open class PaymentsActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsStandInPage.show(this, R.string.payments_stand_in_payment)
    }

    val webviewRequestCode = 101
    val walletInvokeRequestCode = 102
    val nativeOtpRequestCode = 103
    val linkWalletRequestCode = 104
    val vpaVerificationRequestCode = 105
    val bankTransferVerificationRequestCode = 106

    /** Hands [result] back to the opening screen as a success and closes the payment. */
    fun finishWithResult(result: Intent) {
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}

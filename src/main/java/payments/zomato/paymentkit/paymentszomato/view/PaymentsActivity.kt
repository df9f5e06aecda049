package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * Hosts one payment. Its observers open the wallet, web view, OTP, verification and wallet
 * linking screens for results under the request codes below; the outcome goes back to the screen
 * that opened the payment.
 */
open class PaymentsActivity : PaymentsBaseActivity() {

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

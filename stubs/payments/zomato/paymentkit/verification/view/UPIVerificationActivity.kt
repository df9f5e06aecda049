// Stand-in for the payment kit's UPI verification screen (the billing service's client, not rebuilt here): a plain
// page (PaymentsStandInPage) with the progress view its observer shows; its Close answers RESULT_CANCELED.
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/** Waits while a UPI id is verified, with a progress view; the payment page that opened it gets the outcome. */
class UPIVerificationActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progress = ProgressBar(this).apply { id = R.id.renamedprogress_view; visibility = View.GONE }
        PaymentsStandInPage.show(this, R.string.payments_stand_in_upi_verification, progress)
    }

    /** Verification ended (verified or not): the opener checks the outcome, so this page closes with success. */
    fun onVerificationFinished() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

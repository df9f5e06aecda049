// Stand-in for the payment kit's UPI collect wait screen (the billing service's client, not rebuilt here): a plain
// page (PaymentsStandInPage) whose Close answers the opener RESULT_CANCELED, so nothing is paid.
package payments.zomato.paymentkit.upicollect.view

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/** Waits while the user approves a UPI collect request in their pay app; opened for a result with "init_model" and "polling_data". */
class VPAVerificationActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsStandInPage.show(this, R.string.payments_stand_in_vpa_verification)
    }
}

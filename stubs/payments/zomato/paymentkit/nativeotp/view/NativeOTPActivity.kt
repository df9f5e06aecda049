// Stand-in for the payment kit's card OTP screen (the billing service's client, not rebuilt here): a plain page
// (PaymentsStandInPage) whose Close answers the opener RESULT_CANCELED, so nothing is paid.
package payments.zomato.paymentkit.nativeotp.view

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/** Reads the card OTP in the app instead of on the bank's page; opened for a result with "init_bundle". */
class NativeOTPActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsStandInPage.show(this, R.string.payments_stand_in_native_otp)
    }
}

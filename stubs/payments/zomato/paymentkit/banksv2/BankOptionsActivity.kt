// Stand-in for the payment kit's bank list (the billing service's client, not rebuilt here): a plain page
// (PaymentsStandInPage) whose Close answers the opener RESULT_CANCELED.
package payments.zomato.paymentkit.banksv2

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/**
 * Lists the banks of one [BankTypes] kind (extra "bank_type"); the bank picked goes back to the
 * payment options page as the result.
 */
class BankOptionsActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsStandInPage.show(this, R.string.payments_stand_in_bank_options)
    }
}

// Stand-in for the payment kit's wallet ledger (the billing service's client, not rebuilt here): a plain page
// (PaymentsStandInPage) whose Close answers the opener RESULT_CANCELED.
package payments.zomato.paymentkit.wallets.activity

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/** The credits ledger of the user's wallet in one city (extra "city_id"). */
class WalletActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsStandInPage.show(this, R.string.payments_stand_in_wallet)
    }

    /** The page's back control closes it. */
    fun handleClick() = finish()
}

// Stand-in for the payment kit's wallet linking screen (the billing service's client, not rebuilt here): a plain
// page (PaymentsStandInPage) whose Close answers the opener RESULT_CANCELED, so no wallet is linked.
package payments.zomato.paymentkit.linkpaytm

import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage

/**
 * Links a wallet to the user's account. It is opened for a result with the wallet's details as
 * extras ("WALLET_NAME", "wallet_type", ...); the linking itself is the wallet provider's.
 */
class LinkWalletActivity : PaymentsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentsStandInPage.show(this, R.string.payments_stand_in_link_wallet)
    }
}

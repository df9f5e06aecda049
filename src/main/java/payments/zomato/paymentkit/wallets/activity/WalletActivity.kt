package payments.zomato.paymentkit.wallets.activity

import payments.zomato.paymentkit.base.PaymentsBaseActivity

/** The credits ledger of the user's wallet in one city (extra "city_id"). */
class WalletActivity : PaymentsBaseActivity() {
    /** The page's back control closes it. */
    fun handleClick() = finish()
}

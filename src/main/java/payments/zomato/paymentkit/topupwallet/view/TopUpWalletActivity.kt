package payments.zomato.paymentkit.topupwallet.view

import androidx.lifecycle.ViewModelProvider
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.common.PaymentsFunctions
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel

/** Tops the wallet up: it fetches the default method to pay with, or opens the payment options page. */
class TopUpWalletActivity : PaymentsBaseActivity() {

    val paymentsFunctions = PaymentsFunctions

    val viewModel: TopUpWalletViewModel by lazy { ViewModelProvider(this)[TopUpWalletViewModel::class.java] }
}

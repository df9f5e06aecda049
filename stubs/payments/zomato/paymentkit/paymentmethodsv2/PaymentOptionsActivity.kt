// Stand-in for the payment kit's payment options page (the billing service's client, not rebuilt here): a plain
// page (PaymentsStandInPage) with the title and banner its observers fill; its Close answers RESULT_CANCELED.
package payments.zomato.paymentkit.paymentmethodsv2

import com.application.zomato.R
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.base.PaymentsStandInPage
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The payment options page, opened with a [PaymentMethodRequest] (extra "payment_method_request")
 * on a [PaymentOptionsPageType] (extra "page_type", SELECT by default). On the SELECT page the
 * method picked goes back to the opener as the result; a warning banner may sit on top.
 */
class PaymentOptionsActivity : PaymentsBaseActivity() {

    var paymentMethodRequest: PaymentMethodRequest = PaymentMethodRequest()
    var page: PaymentOptionsPageType = PaymentOptionsPageType.SELECT

    val viewModel: PaymentOptionsViewModel by lazy { ViewModelProvider(this)[PaymentOptionsViewModel::class.java] }

    var warningBannerContainer: View? = null
    var warningBannerText: TextView? = null
    var warningBannerIcon: TextView? = null

    /** The page's title and the line under it (hidden until the page has one). */
    var titleText: TextView? = null
    var subtitleText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.getSerializableExtra("payment_method_request") as? PaymentMethodRequest)?.let { paymentMethodRequest = it }
        (intent.getSerializableExtra("page_type") as? PaymentOptionsPageType)?.let { page = it }
        val banner = LinearLayout(this).apply { visibility = View.GONE }
        warningBannerIcon = TextView(this).also { banner.addView(it) }
        warningBannerText = TextView(this).also { banner.addView(it) }
        warningBannerContainer = banner
        titleText = TextView(this).apply { text = getString(R.string.payments_select_payment_method_title) }
        subtitleText = TextView(this).apply { visibility = View.GONE }
        PaymentsStandInPage.show(this, R.string.payments_stand_in_payment_options, titleText!!, subtitleText!!, banner)
    }

    /** Hands the picked method back to the opener and closes. */
    fun finishWithResult(result: Intent) {
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    fun onUpiCollectSelected(upiCollect: ZUPICollect, sectionTitle: String) {
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", null, "upi_collect", sectionTitle)
        finishWithResult(Intent().putExtra("upi_collect_data", upiCollect))
    }

    fun onWalletSelected(wallet: ZWallet, sectionTitle: String) {
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", wallet.walletId.toString(), wallet.walletType, sectionTitle)
        finishWithResult(Intent().putExtra("wallet_data", wallet))
    }

    fun onCardSelected(card: ZCard, sectionTitle: String) {
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", card.cardId.toString(), "card", sectionTitle)
        finishWithResult(Intent().putExtra("card_data", card))
    }

    /** [bankSource] is "saved_bank", "bank_transfer" or empty. */
    fun onBankSelected(bank: ZBank, bankSource: String, sectionTitle: String) {
        PaymentTracker.trackEvent("SDKPaymentOptionsSelected", bank.id.toString(), bankSource, sectionTitle)
        finishWithResult(Intent().putExtra("bank_data", bank).putExtra("bank_source", bankSource))
    }

    companion object {
        /** The page's name in tracking: "select" or "manage". */
        @JvmStatic
        fun getPageTypeName(page: PaymentOptionsPageType): String = page.name.lowercase()
    }
}

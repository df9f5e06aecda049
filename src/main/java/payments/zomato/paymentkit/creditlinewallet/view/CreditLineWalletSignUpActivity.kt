package payments.zomato.paymentkit.creditlinewallet.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.android.zcommons.nocontentview.NoContentView
import android.os.Bundle
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * Signs the user up for the credit-line wallet; its sign-up button shows a loader while the
 * request runs, and the linked wallet goes back to the payment options page.
 */
class CreditLineWalletSignUpActivity : PaymentsBaseActivity() {

    lateinit var signUpButton: ZButtonWithLoader

    /** The page, its loading/error view and the wallet's terms: the credit limit and the grace period. */
    var rootContainer: View? = null
    lateinit var noContentView: NoContentView
    lateinit var creditLimitAmountText: TextView
    lateinit var gracePeriodMessageText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signUpButton = ZButtonWithLoader(this)
        noContentView = NoContentView(this).apply { visibility = View.GONE }
        creditLimitAmountText = TextView(this)
        gracePeriodMessageText = TextView(this)
        rootContainer = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(noContentView, creditLimitAmountText, gracePeriodMessageText, signUpButton).forEach { addView(it) }
        }
        setContentView(rootContainer)
    }
}

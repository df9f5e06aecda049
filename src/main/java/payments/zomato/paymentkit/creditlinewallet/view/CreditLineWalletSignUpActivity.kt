package payments.zomato.paymentkit.creditlinewallet.view

import android.os.Bundle
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * Signs the user up for the credit-line wallet; its sign-up button shows a loader while the
 * request runs, and the linked wallet goes back to the payment options page.
 */
class CreditLineWalletSignUpActivity : PaymentsBaseActivity() {

    lateinit var signUpButton: ZButtonWithLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signUpButton = ZButtonWithLoader(this)
        setContentView(signUpButton)
    }
}

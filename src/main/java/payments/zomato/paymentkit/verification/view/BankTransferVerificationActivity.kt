package payments.zomato.paymentkit.verification.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** Waits for a bank transfer to be verified; the payment screen that opened it gets the result. */
class BankTransferVerificationActivity : AppCompatActivity() {

    /** The transfer is verified: closes with a success result. */
    fun onVerificationDone() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

package payments.zomato.paymentkit.adcbtouchpoints.view

import android.app.Activity
import android.content.Intent
import payments.zomato.paymentkit.base.PaymentsBaseActivity

/**
 * The bank's touch-points page: it finds how many touch points the user may redeem and hands the
 * answer back to the payment screen that opened it.
 */
class ADCBTouchPointsActivity : PaymentsBaseActivity() {

    /** The page answered with [result]: it goes back to the opener under "result" and the page closes. */
    fun onResult(result: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
        finish()
    }
}

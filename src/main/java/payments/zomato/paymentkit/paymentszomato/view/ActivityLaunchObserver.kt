/*
 * Turns an observed value into a child activity started for result from PaymentsActivity, with the
 * constructor's type choosing the target. Type 0 expects a BankVerificationIM and opens bank
 * transfer verification with it under "init_model". Any other type expects a Bundle and opens the
 * payment web view with that bundle's entries. Each result returns to the activity under its own
 * request code.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import android.os.Bundle
import com.zomato.lifecycle.LifecycleObserver
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

class ActivityLaunchObserver(
        private val activity: PaymentsActivity,
        private val type: Int
) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            // A null or wrongly typed value fails the cast below and throws.
            0 -> {
                (value as BankVerificationIM).run {
                    activity.startActivityForResult(
                            Intent(
                                    activity,
                                    BankTransferVerificationActivity::class.java
                            ).apply {
                                // this@run is the BankVerificationIM, not the Intent that apply is
                                // building.
                                putExtra("init_model", this@run)
                            },
                            activity.bankTransferVerificationRequestCode
                    )
                }
            }
            else -> {
                (value as Bundle).run {
                    // putExtras copies every entry of the observed bundle into the intent, so the
                    // web view reads them as top-level extras.
                    activity.startActivityForResult(
                            Intent(activity, PaymentWebviewActivity::class.java).apply { putExtras(this@run) },
                            activity.webviewRequestCode
                    )
                }
            }
        }
    }
}

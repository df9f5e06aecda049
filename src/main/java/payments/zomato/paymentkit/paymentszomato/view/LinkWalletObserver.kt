/*
 * Type 0 passes an observed Bundle as extras to LinkWalletActivity, started for result. Any other
 * type ignores the value and finishes PaymentsActivity with a result that carries the "message"
 * string from the activity's own launch intent.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import android.os.Bundle
import com.zomato.lifecycle.LifecycleObserver
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity

class LinkWalletObserver(
        private val activity: PaymentsActivity,
        private val type: Int
) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (value as Bundle).run {
                activity.startActivityForResult(
                        Intent(activity, LinkWalletActivity::class.java).apply {
                            putExtras(this@run)
                        },
                        activity.linkWalletRequestCode
                )
            }
            else -> {
                activity.finishWithResult(Intent().apply {
                    // The message is null when the launch intent has no extras or no such key.
                    putExtra("message", activity.intent.extras?.getString("message"))
                })
            }
        }
    }
}

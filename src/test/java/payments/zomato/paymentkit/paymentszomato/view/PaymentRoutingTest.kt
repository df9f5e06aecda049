/*
 * Builds a PaymentsActivity, optionally with a message extra, and feeds LinkWalletObserver and
 * ActivityLaunchObserver with different codes. Each start is read back from the shadow and checked
 * for its target class, its copied extras and the activity's own request code constant.
 * LinkWalletObserver's code 1 instead finishes the activity with RESULT_OK and hands back the
 * message the activity was launched with.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

/** The payment screen's observers open the screen each step asks for, under its request code. */
@RunWith(RobolectricTestRunner::class)
class PaymentRoutingTest {

    private fun paymentScreen(message: String? = null): PaymentsActivity {
        // A null message is still put as an extra; under code 1 this extra is what the result
        // intent carries.
        val intent = Intent().putExtra("message", message)
        return Robolectric.buildActivity(PaymentsActivity::class.java, intent).setup().get()
    }

    @Test
    fun linkWalletOpensLinkingThenReturnsTheMessage() {
        val activity = paymentScreen("linked")
        LinkWalletObserver(activity, 0).onChanged(Bundle().apply { putString("wallet_type", "paytm") })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LinkWalletActivity::class.java.name, started.intent.component?.className)
        assertEquals("paytm", started.intent.getStringExtra("wallet_type"))
        assertEquals(activity.linkWalletRequestCode, started.requestCode)

        // Code 1 is called with null, because the result depends on the launch intent, not on the
        // argument.
        LinkWalletObserver(activity, 1).onChanged(null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("linked", shadowOf(activity).resultIntent.getStringExtra("message"))
    }

    @Test
    fun launchObserverPicksVerificationForZeroAndWebViewOtherwise() {
        val activity = paymentScreen()
        val model = BankVerificationIM()
        // Code 0 takes the model and passes it as init_model to bank transfer verification.
        ActivityLaunchObserver(activity, 0).onChanged(model)
        val verification = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BankTransferVerificationActivity::class.java.name, verification.intent.component?.className)
        assertEquals(activity.bankTransferVerificationRequestCode, verification.requestCode)
        assertTrue(verification.intent.getSerializableExtra("init_model") is BankVerificationIM)

        // Code 2 takes a bundle and copies its url extra to the web view.
        ActivityLaunchObserver(activity, 2).onChanged(Bundle().apply { putString("url", "https://pay.example/step") })
        val webview = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentWebviewActivity::class.java.name, webview.intent.component?.className)
        assertEquals("https://pay.example/step", webview.intent.getStringExtra("url"))
        assertEquals(activity.webviewRequestCode, webview.requestCode)
    }
}

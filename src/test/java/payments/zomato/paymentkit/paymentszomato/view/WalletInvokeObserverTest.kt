/*
 * Feeds WalletInvokeObserver on a PaymentsActivity and checks which wallet screen it starts, or
 * whether it finishes the payment. Code 0 passes a bundle to native OTP. Code 1 branches on
 * walletType, using the installed Paytm version from the package manager and the Amazon Pay
 * merchant id and wallet kit helper held on PaymentKitProvider. Those two globals are reset after
 * each test so one test's values do not reach the next.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import com.zomato.walletkit.wallet.ZWalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

/** Invoking the wallet a payment asks for: native OTP, the in-app wallet, Paytm by version, Amazon Pay. */
@RunWith(RobolectricTestRunner::class)
class WalletInvokeObserverTest {

    private val activity = Robolectric.buildActivity(PaymentsActivity::class.java, Intent()).setup().get()

    @After
    fun tearDown() {
        PaymentKitProvider.amazonPayMerchantId = null
        PaymentKitProvider.walletKitHelper = null
    }

    private fun installPaytm(version: String) {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "net.one97.paytm"
            versionName = version
        })
    }

    /**
     * Every wallet-type case goes through code 1.
     */
    private fun invoke(data: WalletInvokeFlowData) = WalletInvokeObserver(activity, 1).onChanged(data)

    @Test
    fun nativeOtpGetsTheBundle() {
        // The whole bundle is forwarded as init_bundle.
        WalletInvokeObserver(activity, 0).onChanged(Bundle().apply { putString("otp_url", "u") })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NativeOTPActivity::class.java.name, started.intent.component?.className)
        assertEquals("u", started.intent.getBundleExtra("init_bundle")?.getString("otp_url"))
        assertEquals(activity.nativeOtpRequestCode, started.requestCode)
    }

    @Test
    fun paytmEntryDependsOnTheInstalledVersion() {
        // 8.10.1 gets the newer entry and 8.5.9 the older one, even though 8.10.1 sorts first as
        // text, so versions are compared part by part as numbers.
        installPaytm("8.10.1")
        invoke(WalletInvokeFlowData(walletType = "paytm", orderId = "o1", price = "99", amount = 99.0))
        val current = shadowOf(activity).nextStartedActivityForResult
        assertEquals("net.one97.paytm.AJRRechargePaymentActivity", current.intent.component?.className)
        // The newer entry gets the price string; the older one gets a bill bundle with the amount
        // and the order id.
        assertEquals("99", current.intent.getStringExtra("price"))
        assertEquals(activity.walletInvokeRequestCode, current.requestCode)

        // Installing again replaces the package's version.
        installPaytm("8.5.9")
        invoke(WalletInvokeFlowData(walletType = "paytm", orderId = "o2", amount = 49.5))
        val older = shadowOf(activity).nextStartedActivityForResult
        assertEquals("net.one97.paytm.AJRJarvisSplash", older.intent.component?.className)
        val bill = older.intent.getBundleExtra("bill")!!
        assertEquals(49.5, bill.getDouble("nativeSdkForMerchantAmount"), 0.0)
        assertEquals("o2", bill.getString("orderid"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun missingPaytmFinishesThePayment() {
        // With no Paytm package installed, the activity finishes.
        invoke(WalletInvokeFlowData(walletType = "paytm", orderId = "o3"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun amazonPayNeedsAMerchantId() {
        val data = WalletInvokeFlowData(walletType = "amazon_pay", payUrl = "https://pay.example/charge")
        // With a merchant id, the pay URL is opened as the intent's data; without one, the payment
        // is finished.
        PaymentKitProvider.amazonPayMerchantId = "M1"
        invoke(data)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("https://pay.example/charge", started.intent.dataString)
        assertEquals(activity.walletInvokeRequestCode, started.requestCode)
        assertFalse(activity.isFinishing)

        PaymentKitProvider.amazonPayMerchantId = null
        invoke(data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inAppWalletOpensOnlyWithTheWalletKit() {
        invoke(WalletInvokeFlowData(walletType = "ppi_wallet", minAmount = 100.0))
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        // Only non-null is checked here, so any object opens the wallet.
        PaymentKitProvider.walletKitHelper = Any()
        invoke(WalletInvokeFlowData(walletType = "ppi_wallet", minAmount = 100.0, source = "cart"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ZWalletActivity::class.java.name, started.intent.component?.className)
        // minAmount is carried into ZWalletActivity's InitModel.
        assertEquals(100.0, (started.intent.getSerializableExtra("init_model") as ZWalletActivity.InitModel).minAmount)
    }
}

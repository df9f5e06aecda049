/*
 * Installs packages through Robolectric's package manager shadow and checks which wallets
 * WalletUtils reports. It also checks that a failed wallet invoke finishes the activity it is
 * given.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.pm.PackageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** Installed-wallet detection and the wallet invoke failure path. */
@RunWith(RobolectricTestRunner::class)
class WalletUtilsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun install(packageName: String, version: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionName = version
        })
    }

    @Test
    fun installedWalletsAreListedInOrder() {
        // With nothing installed, the list is an empty string and the Paytm version is null.
        assertEquals("", WalletUtils.getInstalledWalletPackages(app))
        assertNull(WalletUtils.getPaytmVersion(app))
        install("com.simpl.android", "1.0")
        install("net.one97.paytm", "9.1.2")
        install("com.example.other", "1.0")
        // The order is the utility's own, not the install order: the package installed first still
        // comes second. Unknown packages are dropped, and names are joined by a comma with no
        // spaces.
        assertEquals("net.one97.paytm,com.simpl.android", WalletUtils.getInstalledWalletPackages(app))
        assertEquals("9.1.2", WalletUtils.getPaytmVersion(app))
    }

    @Test
    fun invokeFailureFinishesThePayment() {
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        // The activity passed in is the one that must finish.
        WalletUtils.handleInvokeFailure(WalletInvokeFlowData(walletType = "paytm", orderId = "42"), activity, "not installed")
        assertTrue(activity.isFinishing)
    }
}

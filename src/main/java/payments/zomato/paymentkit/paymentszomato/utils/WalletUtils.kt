/*
 * Reports failed wallet launches, reads the installed Paytm version and lists which of four wallet
 * packages are installed, all through the PackageManager. A missing package gives null or leaves
 * it out of the list instead of throwing, so callers can branch on the result.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import android.content.pm.PackageManager
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.PaymentTracker

object WalletUtils {

    fun handleInvokeFailure(data: WalletInvokeFlowData, activity: PaymentsActivity, errorMsg: String?) {
        PaymentTracker.trackWalletInvokeEvent("SDKPaytmInvokeFlowIntentFailed", data.packageName, data.walletType, data.orderId, errorMsg)
        // The activity finishes only while it is not already finishing or destroyed, so a late
        // failure report does not finish a dead activity.
        activity.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
    }
    fun getPaytmVersion(context: Context): String? {
        return try {
            val pm = context.packageManager
            // Any lookup failure, including the package not being installed, is caught below and
            // gives null; versionName itself may also be null.
            val info = pm.getPackageInfo("net.one97.paytm", PackageManager.GET_ACTIVITIES)
            info.versionName
        } catch (e: Exception) {
            null
        }
    }
    fun getInstalledWalletPackages(context: Context): String {
        val installedPackages = listOf(
            "net.one97.paytm",
            "com.mobikwik_new",
            "com.freecharge.android",
            "com.simpl.android"
        ).filter { packageName ->
            try {
                // Only NameNotFoundException is treated as "not installed"; any other exception
                // from the lookup escapes this method.
                context.applicationContext.packageManager.run {
                    getPackageInfo(packageName, 0)
                }
                true
            } catch (ignored: PackageManager.NameNotFoundException) {
                false
            }
        }
        // The CSV keeps the order of the list above, limited to the packages that resolved.
        return PaymentUtils.getCSVFromList(installedPackages)
    }
}

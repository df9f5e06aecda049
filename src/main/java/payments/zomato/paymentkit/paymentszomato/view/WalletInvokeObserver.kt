/*
 * Starts the OTP or wallet screen that an observed value calls for. Type 0 nests the Bundle under
 * "init_bundle" for NativeOTPActivity. Any other type reads WalletInvokeFlowData and branches on
 * walletType. "ppi_wallet" opens the in-app wallet's add-money page when a wallet kit helper is
 * set. "paytm" launches the Paytm app with an intent whose shape depends on its installed version.
 * "amazon_pay" starts an Amazon Pay charge intent set up with custom tabs. Paytm and Amazon Pay
 * failures are tracked and finish the activity, while other wallet types do nothing. Every wallet
 * launch shares walletInvokeRequestCode.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.utils.WalletUtils
import payments.zomato.paymentkit.tracking.PaymentTracker

class WalletInvokeObserver(
        private val activity: PaymentsActivity,
        private val type: Int
) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                (value as Bundle).run {
                    activity.startActivityForResult(
                            Intent(activity, NativeOTPActivity::class.java).apply {
                                // The whole bundle goes in as one extra, unlike the other
                                // observers, which copy entries with putExtras.
                                putExtra("init_bundle", this@run)
                            }
                            , activity.nativeOtpRequestCode
                    )
                }
            }
            else -> {
                // Nothing happens for a finishing or destroyed activity. Otherwise a null value
                // throws at the !! below.
                val walletInvokeFlowData = value as WalletInvokeFlowData?
                activity.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                    walletInvokeFlowData!!.apply {
                        when (walletType) {
                            "ppi_wallet" -> if (PaymentKitProvider.walletKitHelper != null) {
                                activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let { walletActivity ->
                                    activity.startActivityForResult(
                                            ZWalletActivity.newIntent(
                                                    walletActivity,
                                                    ZWalletActivity.InitModel(
                                                            pageType = ZWalletPageType.ADD_MONEY,
                                                            minAmount = minAmount,
                                                            source = source,
                                                            trackId = trackId
                                                    )
                                            ),
                                            activity.walletInvokeRequestCode
                                    )
                                }
                            }
                            "paytm" -> {
                                // A null version means the lookup failed or Paytm reported no
                                // versionName; that case falls to handleInvokeFailure with a null
                                // message.
                                WalletUtils.getPaytmVersion(activity)?.let { version ->

                                    var isOlderVersionApp = false

                                    // Compares the installed Paytm version with 8.6.0, part by part
                                    if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty("8.6.0")) {

                                        // The pattern is an escaped dot, so the version is split
                                        // on literal dots only.
                                        val todoComparablePartsPaytmCurrent: List<String> = version.split("\\.".toRegex())
                                        val todoComparablePartsPaytmMinVersion: List<String> = "8.6.0".split("\\.".toRegex())

                                        var i = 0

                                        // Skips leading parts that match, ignoring case. With
                                        // "8.5.2" against "8.6.0", index 0 matches ("8"), so i
                                        // stops at 1, where "5" and "6" differ.
                                        while (i < todoComparablePartsPaytmCurrent.size && i < todoComparablePartsPaytmMinVersion.size && todoComparablePartsPaytmCurrent[i].equals(todoComparablePartsPaytmMinVersion[i], true)) {
                                            i += 1
                                        }

                                        isOlderVersionApp = if (i < todoComparablePartsPaytmCurrent.size && i < todoComparablePartsPaytmMinVersion.size) {
                                            // Where parts differ, they are compared as integers; 5
                                            // against 6 gives -1, so the app counts as older. A
                                            // non-numeric part at that index makes Integer.valueOf
                                            // throw NumberFormatException.
                                            Integer.signum(Integer.valueOf(todoComparablePartsPaytmCurrent[i]).compareTo(Integer.valueOf(todoComparablePartsPaytmMinVersion[i])))
                                        } else {
                                            Integer.signum(todoComparablePartsPaytmCurrent.size - todoComparablePartsPaytmMinVersion.size)
                                        } < 0
                                    }

                                    (if (isOlderVersionApp) {
                                        // Older Paytm apps get the order fields inside a "bill"
                                        // bundle, sent to the splash activity.
                                        Intent().apply {
                                            val bill = Bundle().apply {
                                                // The amount is stored as a double and left out when
                                                // null.
                                                amount?.let { putDouble("nativeSdkForMerchantAmount", it.toDouble()) }
                                                putString("orderid", orderId)
                                                putString("txnToken", txnToken)
                                                putString("mid", mid)
                                            }
                                            putExtra("paymentmode", 2)
                                            putExtra("bill", bill)
                                            // An explicit component targets that exact activity,
                                            // so the launch throws if it is absent, and the
                                            // failure is handled below.
                                            component = ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash")
                                        }
                                    } else {
                                        // Newer apps get flat extras, including the invoke flags
                                        // and price, sent to the recharge payment activity.
                                        Intent().apply {
                                            putExtra("paymentmode", 2)
                                            putExtra("enable_paytm_invoke", true)
                                            putExtra("paytm_invoke", true)
                                            putExtra("price", price)
                                            putExtra("nativeSdkEnabled", true)
                                            putExtra("orderid", orderId)
                                            putExtra("txnToken", txnToken)
                                            putExtra("mid", mid)
                                            component = ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity")
                                        }
                                    }).apply {
                                        try {
                                            activity.startActivityForResult(this, activity.walletInvokeRequestCode)
                                        } catch (e: Exception) {
                                            // The stack trace becomes the error message in the
                                            // failure event before the activity finishes.
                                            WalletUtils.handleInvokeFailure(walletInvokeFlowData, activity, Log.getStackTraceString(e))
                                        }
                                    }
                                } ?: WalletUtils.handleInvokeFailure(walletInvokeFlowData, activity, null)
                            }
                            "amazon_pay" -> {
                                // Requires both a non-empty payUrl and a non-empty merchant id;
                                // otherwise the failure branch below runs.
                                payUrl?.takeIf { it.isNotEmpty() && (PaymentKitProvider.amazonPayMerchantId?.isNotEmpty() == true) }?.let { payUrl ->
                                    PaymentTracker.trackEvent("AmazonPaySDKPaymentFlowStarted", additionalInfo = "insufficient_balance")

                                    // The !! relies on the merchant id checked non-empty in the
                                    // takeIf above.
                                    val aPayRequestContext = APayRequestContext.create(
                                            activity,
                                            PaymentKitProvider.amazonPayMerchantId!!,
                                            CustomTabsIntent.Builder().apply {
                                                // Sets the custom tab's toolbar color and slide-in
                                                // start animation.
                                                setToolbarColor(ResourceUtils.getColor(R.color.sushi_white))
                                                setStartAnimations(activity, R.anim.slide_in_bottom_fast, R.anim.no_anim)
                                            }.build()
                                    )
                                    activity.startActivityForResult(
                                            AmazonPayManager.getChargeIntent(aPayRequestContext, payUrl),
                                            activity.walletInvokeRequestCode)
                                } ?: kotlin.run {
                                    // Tracks the failure with a null message and finishes only a
                                    // live activity, in the same way as
                                    // WalletUtils.handleInvokeFailure but under an Amazon Pay
                                    // event name.
                                    PaymentTracker.trackWalletInvokeEvent("SDKAmazonPayInvokeFlowIntentFailed", packageName, walletType, orderId, null)
                                    activity.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

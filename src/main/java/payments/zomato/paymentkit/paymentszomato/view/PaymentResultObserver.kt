/*
 * Starts the payment step that an observed value calls for. Type 0 takes PackageIntentData. For
 * SDK payments it accepts only the Google Pay package, rebuilds the UPI deep link's query
 * parameters as a JSON payment request and hands it to a payments client. For other payments it
 * opens the link with ACTION_VIEW, optionally pinned to a package and carrying a string payload.
 * The redirection success event is tracked only when neither path returned early. Any other type
 * expects a Bundle with init and polling data and starts VPA verification.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.google.android.apps.nbu.paisa.inapp.client.api.b_2
import com.zomato.lifecycle.LifecycleObserver
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import java.security.NoSuchAlgorithmException

class PaymentResultObserver(
        private val activity: PaymentsActivity,
        private val type: Int
) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val data = value as PackageIntentData?
                activity.takeIf { !it.isFinishing && !it.isDestroyed }?.also {
                    // This return leaves onChanged entirely, so the success tracking at the end is
                    // skipped too.
                    if (data == null || TextUtils.isEmpty(data.uri)) return

                    if (data.isPaymentThroughSdk) {
                        val packageName = data.packageName
                        if (TextUtils.isEmpty(packageName)) return
                        // The SDK path handles no other package; any other package returns with no
                        // launch and no tracking.
                        if (packageName != "com.google.android.apps.nbu.paisa.user") return

                        val googlePaymentDescriptor = data.uri
                        // The data's request code is passed on to loadPaymentData as the code that
                        // the result will come back with.
                        val resultCode = data.requestCode

                        // Builds the Google Pay payment request from the UPI deep link parameters
                        val paymentUri = Uri.parse(googlePaymentDescriptor)
                        val payeeVpa = paymentUri.getQueryParameter("pa")
                        val payeeName = paymentUri.getQueryParameter("pn")
                        val mcc = paymentUri.getQueryParameter("mc")
                        val transactionId = paymentUri.getQueryParameter("tid")
                        val transactionReferenceId = paymentUri.getQueryParameter("tr")
                        val transactionNote = paymentUri.getQueryParameter("tn")
                        val totalPrice = paymentUri.getQueryParameter("am")
                        val currencyCode = paymentUri.getQueryParameter("cu")

                        // Android's JSONObject.put removes the key when the value is null, so
                        // parameters missing from the link are left out of the request rather than
                        // written as null.
                        val json: String? = try {
                            val paymentRequest = JSONObject()
                            // The request holds version 2.0, FINAL transaction info and a single
                            // UPI entry in allowedPaymentMethods with DIRECT tokenization.
                            paymentRequest.put("apiVersion", 2)
                            paymentRequest.put("apiVersionMinor", 0)
                            val transactionInfo = JSONObject()
                            transactionInfo.put("totalPriceStatus", "FINAL")
                            transactionInfo.put("totalPrice", totalPrice)
                            transactionInfo.put("currencyCode", currencyCode)
                            transactionInfo.put("transactionNote", transactionNote)
                            paymentRequest.put("transactionInfo", transactionInfo)
                            val paymentMethod = JSONObject()
                            paymentMethod.put("type", "UPI")
                            val parameters = JSONObject()
                            parameters.put("payeeVpa", payeeVpa)
                            parameters.put("payeeName", payeeName)
                            parameters.put("mcc", mcc)
                            parameters.put("transactionReferenceId", transactionReferenceId)
                            parameters.put("transactionId", transactionId)
                            paymentMethod.put("parameters", parameters)
                            val tokenizationSpecification = JSONObject()
                            tokenizationSpecification.put("type", "DIRECT")
                            paymentMethod.put("tokenizationSpecification", tokenizationSpecification)
                            val allowedPaymentMethods = JSONArray()
                            allowedPaymentMethods.put(paymentMethod)
                            paymentRequest.put("allowedPaymentMethods", allowedPaymentMethods)
                            paymentRequest.toString()
                        } catch (e: Exception) {
                            // On failure json stays null, and the load below is still attempted
                            // with it.
                            PaymentTracker.trackException("returnJsonForGooglePaymentUri", e)
                            null
                        }
                        try {
                            // The load event is tracked before the client call, so it is recorded
                            // even when no client is set.
                            PaymentTracker.trackEvent(
                                    "SDKUpiGpayLoadSuccessful",
                                    googlePaymentDescriptor)

                            // The flag is nullable, so both null and false take the b_2.a branch.
                            // Both calls are null-safe, so a missing client loads nothing but
                            // still reaches the final tracking.
                            if (PaymentKitProvider.isCustomPaymentsClientEnabled == true) {
                                PaymentKitProvider.googlePaymentsClient?.loadPaymentData(it, json, resultCode)
                            } else {
                                b_2.a?.loadPaymentData(it, json, resultCode)
                            }
                        } catch (e: NoSuchAlgorithmException) {
                            // Only NoSuchAlgorithmException is caught here; any other exception
                            // from the load propagates out of onChanged.
                            PaymentTracker.trackException("handleGooglePay", e)
                            return
                        }
                    } else {
                        if (TextUtils.isEmpty(data.uri)) return
                        try {
                            // Without a package the system may pick any app that handles the URI.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.uri))

                            // The package is set only when it is non-empty. The "data" payload is
                            // attached only in that case and only when it is a non-blank String.
                            data.packageName?.takeIf { !it.isEmpty() }?.let { packageName ->
                                intent.`package` = packageName

                                data.payload.takeIf {
                                    it is String && !it.isBlank()
                                }?.let {
                                    intent.putExtra("data", it as String)
                                }
                            }
                            // A failed launch, such as no app handling the URI, is caught below
                            // and returns without tracking success.
                            it.startActivityForResult(intent, data.requestCode)
                        } catch (ignore: Exception) {
                            return
                        }
                    }

                    // This is reached only when a launch was attempted without throwing. The
                    // track_id comes from PaymentsActivity's own launch intent.
                    PaymentTracker.trackEvent(
                            "SDKUPIAppRedirectionSuccess",
                            it.intent.extras?.getString("track_id"),
                            data.uri)
                }
            }
            else -> (value as Bundle).run {
                activity.startActivityForResult(
                        Intent(activity, VPAVerificationActivity::class.java).apply {
                            // Both casts throw if the key is missing or holds another type, since
                            // null cannot be cast to the non-null InitModel or PollingData.
                            putExtra("init_model", this@run.getSerializable("init_model") as InitModel)
                            putExtra("polling_data", this@run.getSerializable("polling_data") as PollingData)
                        },
                        activity.vpaVerificationRequestCode)
            }
        }
    }
}

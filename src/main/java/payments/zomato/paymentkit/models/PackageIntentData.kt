package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * A UPI pay app to open for a payment: the pay link, the app's package, whether the app's SDK
 * takes the payment, and the request code its answer comes back under.
 */
data class PackageIntentData(
    val uri: String? = null,
    val packageName: String? = null,
    val isPaymentThroughSdk: Boolean = false,
    val requestCode: Int = 0,
    val payload: Any? = null
) : Serializable

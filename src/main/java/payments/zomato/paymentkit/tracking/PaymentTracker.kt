package payments.zomato.paymentkit.tracking

import payments.zomato.paymentkit.common.PaymentsTracker

/**
 * The payment kit's analytics: events and exceptions go to the host's [PaymentsTracker]
 * (registered at start), tagged with the kit's service type and SDK version. Without a tracker
 * nothing is sent.
 */
object PaymentTracker {

    @JvmStatic
    var tracker: PaymentsTracker? = null

    @JvmStatic
    var serviceType: String = ""

    @JvmStatic
    var sdkVersion: String = ""

    /** [additionalInfo] (else the screen it was sent from, [source]) travels in var4 when no var4 is given. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(
        eventName: String,
        var1: String? = null,
        var2: String? = null,
        var3: String? = null,
        var4: String? = null,
        additionalInfo: String? = null,
        source: String? = null
    ) {
        tracker?.getTrackingMethod()?.invoke(
            eventName, var1 ?: "", var2 ?: "", var3 ?: "", var4 ?: additionalInfo ?: source ?: "",
            serviceType, sdkVersion, null
        )
    }

    /** A wallet app could not be invoked: which app, wallet type, order and why. */
    /** The same, as callers with a leading defaults mask call it. */
    @JvmStatic
    fun trackEvent(@Suppress("UNUSED_PARAMETER") defaultsMask: Int, eventName: String, var1: String?, var2: String?, var3: String?, source: String?) =
        trackEvent(eventName, var1, var2, var3, source = source)

    @JvmStatic
    fun trackWalletInvokeEvent(eventName: String, packageName: String?, walletType: String?, orderId: String?, errorMessage: String?) =
        trackEvent(eventName, packageName, walletType, orderId, errorMessage)

    /** The version of the kit that pays with a method of [paymentMethodType]; none without a method. */
    @JvmStatic
    fun getPaymentMethodVersion(paymentMethodType: String?): String? =
        if (paymentMethodType.isNullOrEmpty()) null else sdkVersion

    @JvmStatic
    fun trackException(message: String, exception: Exception) {
        tracker?.getExceptionTrackingMethod()?.invoke(exception, message, serviceType, sdkVersion)
    }
}

package payments.zomato.paymentkit.common

/**
 * The host app's sink for the payment kit's analytics: the kit calls the returned functions with
 * (event name, var1..var4, service type, SDK version, TTL in days) and
 * (exception, message, service type, SDK version).
 */
interface PaymentsTracker {
    fun getTrackingMethod(): (String, String, String, String, String, String, String, Int?) -> Unit

    fun getExceptionTrackingMethod(): (Exception, String, String, String) -> Unit
}

package payments.zomato.paymentkit.common

import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.PremiumCheckoutTracking

/**
 * The host app's sink for the payment kit's analytics: the kit calls the returned functions with
 * (event name, var1..var4, service type, SDK version, TTL in days) and
 * (exception, message, service type, SDK version).
 */
interface PaymentsTracker {
    fun getTrackingMethod(): (String, String, String, String, String, String, String, Int?) -> Unit

    fun getExceptionTrackingMethod(): (Exception, String, String, String) -> Unit

    /** One payment transaction event, sent as AppOrderTransactionMetrics. */
    fun getTrackingMethod(eventName: AppOrderTransactionMetrics.EventName,
        paymentApiStatus: AppOrderTransactionMetrics.PaymentApiStatus,
        flowState: AppOrderTransactionMetrics.FlowState,
        paymentMethodType: AppOrderTransactionMetrics.PaymentMethodType,
        paymentMethodSubType: String?,
        paymentMethodId: String?,
        suggestedFlowType: AppOrderTransactionMetrics.SuggestedFlowType,
        paymentFlowType: AppOrderTransactionMetrics.PaymentFlowType,
        suggestedFlowId: String?,
        orderId: String?,
        transactionId: String?,
        errorCode: String?,
        appVersion: String?,
        cardNetwork: String?,
        cardIssuer: String?,
        isSaved: Boolean?,
        retryCount: Int?,
        statusCode: Int?,
        attempt: Int?,
        paymentGateway: String?,
        errorMessage: String?,
        requestId: String?,
        responseId: String?,
        sessionIdentifier: String?,
        isRetry: Boolean?,
        isSuccess: Boolean?,
        vpaHandle: String?,
        experimentVariant: String?,
        isCancelled: Boolean?,
        extraCount: Int?,
        isAutoDebit: Boolean?)

    /** One premium checkout event, sent as PremiumCheckoutTracking. */
    fun getTrackingMethod(eventName: PremiumCheckoutTracking.EventName, animationStateStatus: PremiumCheckoutTracking.AnimationStateStatus,
        checkoutId: String?, planId: String?, tabName: String?, isAnimated: Boolean?, screenName: String?, durationSeconds: Double?,
        componentName: String?, variant: String?, trigger: String?, isExpanded: Boolean?,
        extraInfo: String?, errorDetails: String?)
}

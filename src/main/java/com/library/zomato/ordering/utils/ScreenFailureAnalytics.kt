package com.library.zomato.ordering.utils

import android.os.Build
import com.amazon.apay.hardened.manager.ResultMapper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.commons.helpers.BaseLifeCycleHandler
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.utils.NetworkUtils
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLContext

object ScreenFailureAnalytics {
    /**
     * Track when the cart error dialog is shown
     * 
     * @param cartId Cart ID
     * @param orderId Order ID
     * @param source Source of the dialog
     */
    fun trackCartErrorDialogShown(
        cartId: String?,
        orderId: String?,
        source: String?,
    ) {
        // cartId, orderId and source go into firstValue, secondValue and thirdValue in that order.
        // Nulls are passed through unchanged.
        CustomEventMetrics.EventRecord().apply {
            eventName = "CART_ERROR_DIALOG_SHOWN"
            firstValue = cartId
            secondValue = orderId
            thirdValue = source
        }.build().also {
            Jumbo.logEvent(it)
        }
    }

    /**
     * Track no content view error shown (for debugging and analytics)
     * 
     * @param screenFailureType The type of screen failure
     * @param stage The stage where failure occurred
     * @param tag The tag identifying the failure
     * @param message Additional message describing the error
     * @param exception Exception object if available
     * @param throwable Throwable object if available
     */
    fun trackNoContentViewError(
        screenFailureType: String,
        stage: String?,
        tag: String?,
        message: String?,
        exception: Exception?,
        throwable: Throwable?,
    ) {
        ResultMapper.createJumboTable(screenFailureType, "screenFailureType").apply {
            eventName = "NO_CONTENT_VIEW_ERROR_SHOWN"
            firstValue = screenFailureType
            secondValue = stage
            thirdValue = tag
            this.message = message
            // Uses the exception's own class name first, then the throwable's own class name.
            // If neither exists, "UNKNOWN".
            errorType = exception?.javaClass?.simpleName ?: (throwable?.javaClass?.simpleName ?: "UNKNOWN")
            // The network type and the lifecycle state are joined with a single comma.
            networkInfo = "${NetworkUtils.getNetworkType()},${BaseLifeCycleHandler.currentState}"
        }.build().also {
            Jumbo.logEvent(it)
        }
    }

    /**
     * Track retry button click on no content view (for analytics)
     * 
     * @param screenFailureType The type of screen failure
     */
    fun trackNoContentViewRetryClicked(
        screenFailureType: SCREEN_FAILURE_TYPE,
    ) {
        CustomEventMetrics.EventRecord().apply {
            eventName = "NO_CONTENT_VIEW_RETRY_CLICKED"
            firstValue = screenFailureType.name
        }.build().also {
            Jumbo.logEvent(it)
        }
    }

    /**
     * Track screen failure (for debugging and analytics)
     * 
     * @param screenFailureType The type of screen failure
     * @param stage The stage where failure occurred
     * @param tag The tag identifying the failure
     * @param message Additional message describing the error
     * @param exception Exception object if available
     * @param throwable Throwable object if available
     */
    fun trackScreenFailure(
        screenFailureType: SCREEN_FAILURE_TYPE,
        stage: String?,
        tag: String?,
        message: String? = "",
        exception: Exception? = null,
        throwable: Throwable? = null,
    ) {
        // Skip tracking for CancellationException
        if (exception is CancellationException) return

        // Holds the caller's message unless the tabbed home branch below replaces it.
        var modifiedMessage = message

        // special case for tabbed_home_screen_failure: report the default SSL parameters instead
        if (screenFailureType == SCREEN_FAILURE_TYPE.TABBED_HOME_SCREEN_FAILURE) {
            try {
                val sslParameters = SSLContext.getDefault().defaultSSLParameters
                // A null array becomes an empty string, so the message can be as short as "--".
                val cipherSuites = sslParameters.cipherSuites?.joinToString(", ") ?: ""
                val protocols = sslParameters.protocols?.joinToString(", ") ?: ""
                // The caller's message is discarded here. The result looks like "cipherA,
                // cipherB--TLSv1.2, TLSv1.3".
                modifiedMessage = "$cipherSuites--$protocols"

                // SSLParameters.getApplicationProtocols exists only from API 29 (Q) onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    modifiedMessage += "--${sslParameters.applicationProtocols?.joinToString(", ") ?: ""}"
                }
            } catch (e: Exception) {
                // If reading fails before the assignment above, the caller's message is sent
                // unchanged.
                AppLogger.logException(e)
            }
        }

        // The enum is reported by its name. Only `exception` was checked for cancellation above,
        // so a cancellation passed as `throwable` is still tracked.
        trackNoContentViewError(
            screenFailureType = screenFailureType.name,
            stage = stage,
            tag = tag,
            message = modifiedMessage,
            exception = exception,
            throwable = throwable,
        )
    }
}

/*
 * Records order and payment transaction events as AppOrderTransactionMetrics. Each call merges the
 * caller's event details with values read at call time (OS SDK level, device manufacturer and
 * model, network type and payment app state) into one record. That record is then submitted to
 * Jumbo.worker wrapped in a DelegatingRunnable. getPaymentResultName maps a payment result to a
 * short label that callers can report.
 */
package com.library.zomato.ordering.utils

import android.os.Build
import com.google.android.exoplayer2.source.dash.DelegatingRunnable
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentApiStatus
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentFlowType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.PaymentMethodType
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.SuggestedFlowType
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.paymentskit.PaymentTrackingHelper
import payments.zomato.paymentkit.makePayment.MakePaymentResult

object OrderTransactionTracker {
    /**
     * Success maps to "success" and Retry to "retry". Other, null and any other subtype all map to
     * "unknown".
     */
    fun getPaymentResultName(result: MakePaymentResult?): String =
        when (result) {
            is MakePaymentResult.Success -> "success"
            is MakePaymentResult.Retry -> "retry"
            is MakePaymentResult.Other -> "unknown"
            else -> "unknown"
        }

        /**
         * orderId is the only parameter with no default, so every call must pass it, even as null.
         * The enum arguments default to their UNSPECIFIED values.
         */
        fun trackOrderTransaction(
            eventName: EventName,
            paymentApiStatus: PaymentApiStatus = PaymentApiStatus.PAYMENT_API_STATUS_UNSPECIFIED,
            flowState: FlowState = FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
            paymentMethodType: PaymentMethodType = PaymentMethodType.PAYMENT_METHOD_TYPE_UNSPECIFIED,
            sessionId: String? = null,
            orderId: String?,
            resId: String? = null,
            paymentId: String? = null,
            transactionId: String? = null,
            couponCode: String? = null,
            amountPaise: Int? = null,
            amountRupees: Int? = null,
            errorCode: String? = null,
            errorMessage: String? = null,
            gatewayName: String? = null,
            upiId: String? = null,
            userAgent: String? = null,
            paymentMethodId: String? = null,
            paymentMethodVersion: String? = null,
            fulfilmentNumber: String? = null,
            responseMessage: String? = null,
        ) {
            val builder =
                AppOrderTransactionMetrics.Builder()
                    .apply {
                        // SDK_INT is stored as text, so API level 33 becomes "33".
                        osVersion = Build.VERSION.SDK_INT.toString()
                        // Manufacturer and model are joined by one space.
                        deviceName = Build.MANUFACTURER + " " + Build.MODEL
                        this.eventName = eventName
                        this.paymentApiStatus = paymentApiStatus
                        networkStrength = NetworkUtils.getNetworkType()
                        this.flowState = flowState
                        this.paymentMethodType = paymentMethodType
                        this.sessionId = sessionId
                        // paymentGroupId, suggestedFlowType, paymentFlowType, probBalance,
                        // suggestedBalance, couponAppliedAmount, promoCode and async are set to
                        // null or UNSPECIFIED on every call, whatever the caller passes.
                        this.paymentGroupId = null
                        this.suggestedFlowType = SuggestedFlowType.SUGGESTED_FLOW_TYPE_UNSPECIFIED
                        this.paymentFlowType = PaymentFlowType.PAYMENT_FLOW_TYPE_UNSPECIFIED
                        this.orderId = orderId
                        this.resId = resId
                        this.paymentId = paymentId
                        // Several arguments land in record fields with other names: transactionId
                        // fills txnId, and the lines below follow the same pattern.
                        this.txnId = transactionId
                        this.probBalance =
                            null
                        this.suggestedBalance = null
                        this.couponCode = couponCode
                        this.couponAppliedAmount = null
                        this.amountPaise = amountPaise
                        this.amountRupees = amountRupees
                        this.promoCode = null
                        // errorCode fills gateway, gatewayName fills paymentGateway, upiId fills
                        // vpaId, errorMessage fills failureReason and userAgent fills
                        // deviceFingerprint.
                        this.gateway = errorCode
                        this.paymentGateway = gatewayName
                        this.vpaId = upiId
                        this.failureReason = errorMessage
                        this.deviceFingerprint = userAgent
                        this.async = null
                        // paymentMethodVersion fills paymentsAppVersion, fulfilmentNumber fills
                        // trackId and responseMessage fills apiMessage.
                        this.paymentMethodId = paymentMethodId
                        this.paymentsAppVersion = paymentMethodVersion
                        this.trackId = fulfilmentNumber
                        this.apiMessage = responseMessage
                        // appState is read from PaymentTrackingHelper when this call runs, not
                        // passed by the caller.
                        this.appState = PaymentTrackingHelper.appState
                    }

            builder.build().also {
                // The built record is handed to Jumbo.worker inside a DelegatingRunnable rather
                // than logged directly.
                Jumbo.worker.submit(DelegatingRunnable(it, 7))
            }
        }
    }

/*
 * Carries one payment-step event as a bag of public fields; builder() returns a Builder that
 * extends the class, so the object being filled is the record itself. Values reach it two ways:
 * chained Builder setters, which exist for a subset of fields, or direct assignment to the public
 * fields for the rest, such as amount or trackId. The fields from eventName to async are read
 * through getters; the later ones, from isSuccess on, have setters but no getters and are read as
 * fields. build() ends the chain and returns the same object.
 */
package com.library.zomato.jumbo2.tables;

import androidx.annotation.Nullable;

/**
 * A step of paying for an order, sent to the "app_order_transaction_metrics" table. A value not set is null: the
 * getters of boxed values say so, so that the event's JSON leaves it out rather than failing on it.
 */
public class AppOrderTransactionMetrics {
    /**
     * EventName has two constants; apart from it, FlowState and AppState, every enum here holds
     * only its UNSPECIFIED constant, so a field of those types is either null or that one value.
     */
    public enum EventName { EVENT_NAME_UNSPECIFIED, EVENT_MAKE_PAYMENT_FLOW }

    public enum PaymentApiStatus { PAYMENT_API_STATUS_UNSPECIFIED }

    public enum FlowState { FLOW_STATE_STATUS_UNSPECIFIED, FLOW_STATE_API_TRIGGERED }

    public enum PaymentMethodType { PAYMENT_METHOD_TYPE_UNSPECIFIED }

    public enum SuggestedFlowType { SUGGESTED_FLOW_TYPE_UNSPECIFIED }

    public enum PaymentFlowType { PAYMENT_FLOW_TYPE_UNSPECIFIED }

    /**
     * APP_STATE_UNSPECIFIED is a real value distinct from a null appState: null means appState was
     * never set, the constant that it was set on purpose.
     */
    public enum AppState { APP_STATE_UNSPECIFIED, APP_STATE_FOREGROUND, APP_STATE_BACKGROUND }

    public EventName eventName;
    public String osVersion;
    public String deviceName;
    public PaymentApiStatus paymentApiStatus;
    public AppState appState;
    public Boolean isInternetConnected;
    public FlowState flowState;
    public PaymentMethodType paymentMethodType;
    public String paymentMethodId;
    public String paymentHash;
    public SuggestedFlowType suggestedFlowType;
    public PaymentFlowType paymentFlowType;
    public String orderId;
    /**
     * amount is a Double with no setter, assigned on the builder as a field; nothing here derives
     * it from amountPaise or amountRupees or the reverse, so setting amount to 250.5 leaves both
     * null.
     */
    public Double amount;
    public String trackId;
    public String checkoutUrl;
    public String endpointUrl;
    public String responseUrl;
    public String apiMessage;
    public String serviceType;
    public Boolean isAuthTypeOtp;
    public Integer retryCount;
    public Long pollInterval;
    public Integer responseCode;
    public String triggerSource;
    public Boolean isNoCvvFlow;
    public String paymentsAppVersion;
    public Boolean isFallbackPaymentMethod;
    public Boolean newRetryPaymentsPageFlow;
    public String failureReason;
    public String failureExceptionStacktrace;
    public String failureExceptionType;
    public String executionFlowInfo;
    public String networkStrength;
    /**
     * sessionId has a getter but no setter, while sessionIdentifier further down has a setter and
     * no getter; they are separate fields and nothing here copies one into the other.
     */
    public String sessionId;
    public String paymentGroupId;
    public String resId;
    public String paymentId;
    public String txnId;
    public Double probBalance;
    public Double suggestedBalance;
    public String couponCode;
    public Double couponAppliedAmount;
    /**
     * Each is an Integer, so at most 2,147,483,647; casting a larger long with (int) wraps, e.g.
     * 2,147,483,648 becomes -2,147,483,648.
     */
    public Integer amountPaise;
    public Integer amountRupees;
    public String promoCode;
    /**
     * gateway and paymentGateway are separate fields: only paymentGateway has a setter, and
     * setting it leaves gateway null.
     */
    public String gateway;
    public String paymentGateway;
    public String vpaId;
    public String deviceFingerprint;
    public Boolean async;
    /**
     * The fields from here to isAutoDebit each have a Builder setter but no getter, so code
     * reading them uses the public field.
     */
    public Boolean isSuccess;
    public String paymentMethodSubType;
    public String suggestedFlowId;
    /**
     * transactionId, with a setter, and txnId, with a getter, are likewise separate fields.
     */
    public String transactionId;
    public String errorCode;
    public String appVersion;
    public String cardNetwork;
    public String cardIssuer;
    public String vpaHandle;
    public Boolean isSaved;
    public Integer statusCode;
    public Integer attempt;
    public String errorMessage;
    public String responseId;
    public String requestId;
    public String sessionIdentifier;
    public Boolean isRetry;
    public String experimentVariant;
    public Boolean isCancelled;
    public Boolean isAutoDebit;

    /**
     * Getters return the field as stored, with no defaulting: an unset enum comes back null, not
     * its UNSPECIFIED constant.
     */
    public EventName getEventName() {
        return eventName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public PaymentApiStatus getPaymentApiStatus() {
        return paymentApiStatus;
    }

    public AppState getAppState() {
        return appState;
    }

    /**
     * isInternetConnected has no Builder setter, so callers assign the field on the builder
     * directly.
     */
    @Nullable
    public Boolean isInternetConnected() {
        return isInternetConnected;
    }

    public FlowState getFlowState() {
        return flowState;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public SuggestedFlowType getSuggestedFlowType() {
        return suggestedFlowType;
    }

    public PaymentFlowType getPaymentFlowType() {
        return paymentFlowType;
    }

    public String getOrderId() {
        return orderId;
    }

    @Nullable
    public Double getAmount() {
        return amount;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public String getApiMessage() {
        return apiMessage;
    }

    public String getServiceType() {
        return serviceType;
    }

    @Nullable
    public Boolean isAuthTypeOtp() {
        return isAuthTypeOtp;
    }

    @Nullable
    public Integer getRetryCount() {
        return retryCount;
    }

    @Nullable
    public Long getPollInterval() {
        return pollInterval;
    }

    @Nullable
    public Integer getResponseCode() {
        return responseCode;
    }

    public String getTriggerSource() {
        return triggerSource;
    }

    @Nullable
    public Boolean isNoCvvFlow() {
        return isNoCvvFlow;
    }

    public String getPaymentsAppVersion() {
        return paymentsAppVersion;
    }

    @Nullable
    public Boolean isFallbackPaymentMethod() {
        return isFallbackPaymentMethod;
    }

    /**
     * newRetryPaymentsPageFlow and async are read through get-named getters, while the is-prefixed
     * Boolean fields keep their own names as getter names.
     */
    @Nullable
    public Boolean getNewRetryPaymentsPageFlow() {
        return newRetryPaymentsPageFlow;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getFailureExceptionStacktrace() {
        return failureExceptionStacktrace;
    }

    public String getFailureExceptionType() {
        return failureExceptionType;
    }

    public String getExecutionFlowInfo() {
        return executionFlowInfo;
    }

    public String getNetworkStrength() {
        return networkStrength;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPaymentGroupId() {
        return paymentGroupId;
    }

    public String getResId() {
        return resId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getTxnId() {
        return txnId;
    }

    public Double getProbBalance() {
        return probBalance;
    }

    public Double getSuggestedBalance() {
        return suggestedBalance;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Double getCouponAppliedAmount() {
        return couponAppliedAmount;
    }

    public Integer getAmountPaise() {
        return amountPaise;
    }

    public Integer getAmountRupees() {
        return amountRupees;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getGateway() {
        return gateway;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public String getVpaId() {
        return vpaId;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public Boolean getAsync() {
        return async;
    }

    /**
     * Each call makes a new Builder with every field null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends AppOrderTransactionMetrics {
        /**
         * Each setter overwrites the field and returns the same builder for chaining; passing null
         * clears a value set earlier, e.g. isSuccess(true) then isSuccess(null) leaves isSuccess
         * null.
         */
        public Builder isSuccess(Boolean value) {
            this.isSuccess = value;
            return this;
        }

        public Builder paymentMethodSubType(String value) {
            this.paymentMethodSubType = value;
            return this;
        }

        public Builder suggestedFlowId(String value) {
            this.suggestedFlowId = value;
            return this;
        }

        public Builder transactionId(String value) {
            this.transactionId = value;
            return this;
        }

        public Builder errorCode(String value) {
            this.errorCode = value;
            return this;
        }

        public Builder appVersion(String value) {
            this.appVersion = value;
            return this;
        }

        public Builder cardNetwork(String value) {
            this.cardNetwork = value;
            return this;
        }

        public Builder cardIssuer(String value) {
            this.cardIssuer = value;
            return this;
        }

        public Builder vpaHandle(String value) {
            this.vpaHandle = value;
            return this;
        }

        public Builder isSaved(Boolean value) {
            this.isSaved = value;
            return this;
        }

        public Builder statusCode(Integer value) {
            this.statusCode = value;
            return this;
        }

        public Builder attempt(Integer value) {
            this.attempt = value;
            return this;
        }

        public Builder errorMessage(String value) {
            this.errorMessage = value;
            return this;
        }

        public Builder responseId(String value) {
            this.responseId = value;
            return this;
        }

        public Builder requestId(String value) {
            this.requestId = value;
            return this;
        }

        public Builder sessionIdentifier(String value) {
            this.sessionIdentifier = value;
            return this;
        }

        public Builder isRetry(Boolean value) {
            this.isRetry = value;
            return this;
        }

        public Builder experimentVariant(String value) {
            this.experimentVariant = value;
            return this;
        }

        public Builder isCancelled(Boolean value) {
            this.isCancelled = value;
            return this;
        }

        public Builder isAutoDebit(Boolean value) {
            this.isAutoDebit = value;
            return this;
        }

        /**
         * osVersion and the setters after it fill fields that also have getters, unlike the group
         * above.
         */
        public Builder osVersion(String value) {
            this.osVersion = value;
            return this;
        }

        public Builder deviceName(String value) {
            this.deviceName = value;
            return this;
        }

        /**
         * Takes an EventName constant such as EVENT_MAKE_PAYMENT_FLOW; leaving it unset keeps
         * getEventName() null.
         */
        public Builder eventName(EventName value) {
            this.eventName = value;
            return this;
        }

        public Builder paymentApiStatus(PaymentApiStatus value) {
            this.paymentApiStatus = value;
            return this;
        }

        public Builder flowState(FlowState value) {
            this.flowState = value;
            return this;
        }

        public Builder paymentMethodType(PaymentMethodType value) {
            this.paymentMethodType = value;
            return this;
        }

        public Builder paymentMethodId(String value) {
            this.paymentMethodId = value;
            return this;
        }

        public Builder suggestedFlowType(SuggestedFlowType value) {
            this.suggestedFlowType = value;
            return this;
        }

        public Builder paymentFlowType(PaymentFlowType value) {
            this.paymentFlowType = value;
            return this;
        }

        public Builder orderId(String value) {
            this.orderId = value;
            return this;
        }

        /**
         * retryCount is stored as given; nothing here counts retries, and the separate attempt
         * field is set on its own.
         */
        public Builder retryCount(Integer value) {
            this.retryCount = value;
            return this;
        }

        public Builder paymentGateway(String value) {
            this.paymentGateway = value;
            return this;
        }

        public Builder appState(AppState value) {
            this.appState = value;
            return this;
        }

        /**
         * Returns the builder itself, typed as the record; later setter calls on the same builder
         * still change the returned object, so reusing one builder for a second event also changes
         * the first.
         */
        public AppOrderTransactionMetrics build() {
            return this;
        }
    }
}

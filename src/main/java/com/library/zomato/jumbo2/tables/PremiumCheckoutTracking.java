/*
 * Holds one premium checkout event: device and app state, network status, order and payment ids,
 * amount, elapsed time, animation status, failure details and UI context such as tab, component
 * and screen. This Builder has chainable setters, each assigning one field and returning the
 * builder, and build() returns that same object as the record. Some fields have no setter, such as
 * orderId, amount and the failure fields, and are set by assigning the public field. Getters cover
 * the fields from eventName through failureExceptionType.
 */
package com.library.zomato.jumbo2.tables;

/**
 * A step of the premium (animated) checkout.
 */
public class PremiumCheckoutTracking {
    /**
     * EventName and AnimationStateStatus each have only their UNSPECIFIED value, so those fields
     * hold either null or that value.
     */
    public enum EventName { EVENT_NAME_UNSPECIFIED }

    public enum AppState { APP_STATE_UNSPECIFIED, APP_STATE_FOREGROUND, APP_STATE_BACKGROUND }

    public enum AnimationStateStatus { ANIMATION_STATE_STATUS_UNSPECIFIED }

    public EventName eventName;
    public String osVersion;
    public String deviceName;
    public AppState appState;
    /**
     * Boxed Booleans here and below: null means not reported, which is distinct from false.
     */
    public Boolean isInternetConnected;
    public String orderId;
    public String resId;
    public Boolean isPremiumCheckout;
    public String billPaymentId;
    /**
     * secondsElapsed is a whole-second Long while durationSeconds is a Double, so fractions of a
     * second survive only in the latter.
     */
    public Long secondsElapsed;
    public Double amount;
    public String paymentsAppVersion;
    public AnimationStateStatus animationStateStatus;
    public String failureReason;
    public String failureExceptionStacktrace;
    public String failureExceptionType;
    public Boolean isExpanded;
    public String checkoutId;
    public String tabName;
    public String componentName;
    public String trigger;
    public String variant;
    public String errorDetails;
    public String planId;
    public String screenName;
    public Double durationSeconds;
    public Boolean isAnimated;

    public EventName getEventName() {
        return eventName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public AppState getAppState() {
        return appState;
    }

    /**
     * Returns the boxed value, so unboxing it into a boolean throws when the field was never set.
     */
    public Boolean isInternetConnected() {
        return isInternetConnected;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResId() {
        return resId;
    }

    public Boolean isPremiumCheckout() {
        return isPremiumCheckout;
    }

    public String getBillPaymentId() {
        return billPaymentId;
    }

    public Long getSecondsElapsed() {
        return secondsElapsed;
    }

    public Double getAmount() {
        return amount;
    }

    public String getPaymentsAppVersion() {
        return paymentsAppVersion;
    }

    public AnimationStateStatus getAnimationStateStatus() {
        return animationStateStatus;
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

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends PremiumCheckoutTracking {
        /**
         * Each setter overwrites its field on this same object and returns it, so calls chain in
         * any order and a repeated call keeps the last value.
         */
        public Builder isExpanded(Boolean value) {
            this.isExpanded = value;
            return this;
        }

        public Builder checkoutId(String value) {
            this.checkoutId = value;
            return this;
        }

        public Builder tabName(String value) {
            this.tabName = value;
            return this;
        }

        public Builder componentName(String value) {
            this.componentName = value;
            return this;
        }

        public Builder trigger(String value) {
            this.trigger = value;
            return this;
        }

        public Builder variant(String value) {
            this.variant = value;
            return this;
        }

        public Builder errorDetails(String value) {
            this.errorDetails = value;
            return this;
        }

        public Builder planId(String value) {
            this.planId = value;
            return this;
        }

        public Builder screenName(String value) {
            this.screenName = value;
            return this;
        }

        public Builder durationSeconds(Double value) {
            this.durationSeconds = value;
            return this;
        }

        public Builder isAnimated(Boolean value) {
            this.isAnimated = value;
            return this;
        }

        public Builder osVersion(String value) {
            this.osVersion = value;
            return this;
        }

        public Builder deviceName(String value) {
            this.deviceName = value;
            return this;
        }

        public Builder eventName(EventName value) {
            this.eventName = value;
            return this;
        }

        public Builder animationStateStatus(AnimationStateStatus value) {
            this.animationStateStatus = value;
            return this;
        }

        public Builder appState(AppState value) {
            this.appState = value;
            return this;
        }

        /**
         * Checks no fields; it returns this builder itself, typed as the record.
         */
        public PremiumCheckoutTracking build() {
            return this;
        }
    }
}

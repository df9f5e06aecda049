package com.library.zomato.jumbo2.tables;

/**
 * A step of the premium (animated) checkout.
 */
public class PremiumCheckoutTracking {
    public enum EventName { EVENT_NAME_UNSPECIFIED }

    public enum AppState { APP_STATE_UNSPECIFIED, APP_STATE_FOREGROUND, APP_STATE_BACKGROUND }

    public enum AnimationStateStatus { ANIMATION_STATE_STATUS_UNSPECIFIED }

    public EventName eventName;
    public String osVersion;
    public String deviceName;
    public AppState appState;
    public Boolean isInternetConnected;
    public String orderId;
    public String resId;
    public Boolean isPremiumCheckout;
    public String billPaymentId;
    public Long secondsElapsed;
    public Double amount;
    public String paymentsAppVersion;
    public AnimationStateStatus animationStateStatus;
    public String failureReason;
    public String failureExceptionStacktrace;
    public String failureExceptionType;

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
        public PremiumCheckoutTracking build() {
            return this;
        }
    }
}

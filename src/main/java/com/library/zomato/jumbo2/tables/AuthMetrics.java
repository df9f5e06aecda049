/*
 * Records one login or token-renewal step: the event, the device, flags describing session and
 * token state, the endpoint and response code, failure details, timing, and the login method. Each
 * field is public and boxed, so null means not recorded, and getters return fields unchanged; the
 * boolean ones are named isX and return Boolean. builder() gives a Builder subclass whose build()
 * returns the same object, so later writes to it change the built record too.
 */
package com.library.zomato.jumbo2.tables;

/**
 * A login or token-renewal step, sent to the "auth_metrics" table.
 */
public class AuthMetrics {
    public String eventName;
    public String osVersion;
    public String deviceName;
    /**
     * Each session and token flag has three values: true, false, or null when the step did not
     * record it. Unboxing a null one throws NullPointerException.
     */
    public Boolean isOauthFlowEnabled;
    public Boolean isUserLoggedIn;
    public Boolean isGuestUser;
    public Boolean isOauthAccessTokenAvailable;
    public Boolean isOauthRefreshTokenAvailable;
    public Boolean isWebTokenAvailable;
    public Boolean isDynamicRenewToken;
    public Boolean isLogoutOnRefreshTokenFailed;
    public String endpointUrl;
    /**
     * Boxed, so null (no code recorded) stays distinct from 0.
     */
    public Integer responseCode;
    /**
     * failureReason, failureExceptionStacktrace and failureExceptionType are independent strings;
     * any may be set without the others.
     */
    public String failureReason;
    public String failureExceptionStacktrace;
    public String failureExceptionType;
    /**
     * Boxed Long like accessTokenExpiryTime; null means absent, not a time of zero.
     */
    public Long timestampNanos;
    public String renewTokenFlowType;
    public Long accessTokenExpiryTime;
    public String executionFlowInfo;
    public Boolean isLogoutInterceptorEnabled;
    public Boolean isSingleDeviceLogout;
    public String loginMethod;
    /**
     * isUserSignup and isExistingUser are separate flags; nothing here stops both being true or
     * both null.
     */
    public Boolean isUserSignup;
    public Boolean isExistingUser;

    public String getEventName() {
        return eventName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Boolean isOauthFlowEnabled() {
        return isOauthFlowEnabled;
    }

    public Boolean isUserLoggedIn() {
        return isUserLoggedIn;
    }

    public Boolean isGuestUser() {
        return isGuestUser;
    }

    public Boolean isOauthAccessTokenAvailable() {
        return isOauthAccessTokenAvailable;
    }

    public Boolean isOauthRefreshTokenAvailable() {
        return isOauthRefreshTokenAvailable;
    }

    public Boolean isWebTokenAvailable() {
        return isWebTokenAvailable;
    }

    public Boolean isDynamicRenewToken() {
        return isDynamicRenewToken;
    }

    public Boolean isLogoutOnRefreshTokenFailed() {
        return isLogoutOnRefreshTokenFailed;
    }

    public String getEndpointUrl() {
        return endpointUrl;
    }

    public Integer getResponseCode() {
        return responseCode;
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

    public Long getTimestampNanos() {
        return timestampNanos;
    }

    public String getRenewTokenFlowType() {
        return renewTokenFlowType;
    }

    public Long getAccessTokenExpiryTime() {
        return accessTokenExpiryTime;
    }

    public String getExecutionFlowInfo() {
        return executionFlowInfo;
    }

    public Boolean isLogoutInterceptorEnabled() {
        return isLogoutInterceptorEnabled;
    }

    public Boolean isSingleDeviceLogout() {
        return isSingleDeviceLogout;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public Boolean isUserSignup() {
        return isUserSignup;
    }

    public Boolean isExistingUser() {
        return isExistingUser;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends AuthMetrics {
        public AuthMetrics build() {
            return this;
        }
    }
}

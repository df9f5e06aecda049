/*
 * Records one certificate-pinning or network-client event: the app and device, the TLS version,
 * pinning and engine flags, whether a blocker or retry screen was shown, how the client was
 * reinitialised, and any failure during fallback. All fields are public and nullable and are read
 * by plain getters. builder() returns a Builder that is itself a CertMetrics, and build() returns
 * that same instance, so fields set after build() remain visible in the record.
 */
package com.library.zomato.jumbo2.tables;

/**
 * Certificate pinning and network engine state, sent to the "cert_metrics" table.
 */
public class CertMetrics {
    public String eventName;
    /**
     * A boxed count: null means not recorded, which differs from zero failures.
     */
    public Integer certApiSslFailCount;
    public String appType;
    public String appVersion;
    public String osVersion;
    public String deviceName;
    public String tlsVersion;
    public Boolean isPinningEnabled;
    public Boolean isCronetEnabledViaFirebase;
    public Boolean isPinningEnabledViaFirebase;
    public Boolean isAppBlockerShown;
    public Boolean isTryAgainShown;
    /**
     * isReinitClientSuccess and reInitFailureReason are independent; nothing here clears the
     * reason when the flag is true.
     */
    public Boolean isReinitClientSuccess;
    public String processedCertVariant;
    /**
     * Unlike the string fields around them, these two hold PinningMechanism and
     * NetworkEngineVariant values directly; each stays null until set.
     */
    public PinningMechanism pinningMechanism;
    public NetworkEngineVariant networkEngineVariant;
    /**
     * isEngineBuildFailed and engineBuildFailedReason are separate fields, so a reason may be
     * present without the flag, and the reverse.
     */
    public Boolean isEngineBuildFailed;
    public String engineBuildFailedReason;
    public String reinitClientMechanism;
    public Integer responseCode;
    public String certFetchMechanism;
    public String reInitFailureReason;
    /**
     * Paired with fallbackExceptionType; both are plain strings, so whoever fills them chooses the
     * format.
     */
    public String fallbackHandlingExceptionStacktrace;
    public String fallbackExceptionType;

    public String getEventName() {
        return eventName;
    }

    public Integer getCertApiSslFailCount() {
        return certApiSslFailCount;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTlsVersion() {
        return tlsVersion;
    }

    public Boolean isPinningEnabled() {
        return isPinningEnabled;
    }

    public Boolean isCronetEnabledViaFirebase() {
        return isCronetEnabledViaFirebase;
    }

    public Boolean isPinningEnabledViaFirebase() {
        return isPinningEnabledViaFirebase;
    }

    public Boolean isAppBlockerShown() {
        return isAppBlockerShown;
    }

    public Boolean isTryAgainShown() {
        return isTryAgainShown;
    }

    public Boolean isReinitClientSuccess() {
        return isReinitClientSuccess;
    }

    public String getProcessedCertVariant() {
        return processedCertVariant;
    }

    public PinningMechanism getPinningMechanism() {
        return pinningMechanism;
    }

    public NetworkEngineVariant getNetworkEngineVariant() {
        return networkEngineVariant;
    }

    public Boolean isEngineBuildFailed() {
        return isEngineBuildFailed;
    }

    public String getEngineBuildFailedReason() {
        return engineBuildFailedReason;
    }

    public String getReinitClientMechanism() {
        return reinitClientMechanism;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getCertFetchMechanism() {
        return certFetchMechanism;
    }

    public String getReInitFailureReason() {
        return reInitFailureReason;
    }

    public String getFallbackHandlingExceptionStacktrace() {
        return fallbackHandlingExceptionStacktrace;
    }

    public String getFallbackExceptionType() {
        return fallbackExceptionType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends CertMetrics {
        public CertMetrics build() {
            return this;
        }
    }
}

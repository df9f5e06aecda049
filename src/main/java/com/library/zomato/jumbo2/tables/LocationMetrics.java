/*
 * Records one location fetch or location API step: device and login state, the endpoint with its
 * response code and failure details, permission and service flags, three coordinate readings with
 * their accuracies, and the address, place and city. Fields are public and nullable and are read
 * by plain getters. builder() returns a Builder that is itself a LocationMetrics, and build()
 * returns that same object, so later writes to the builder still change the record.
 */
package com.library.zomato.jumbo2.tables;

/**
 * A location fetch or location API step, sent to the "location" table.
 */
public class LocationMetrics {
    public String eventName;
    public String osVersion;
    public String deviceName;
    public Boolean isUserLoggedIn;
    public String endpointUrl;
    public Integer responseCode;
    /**
     * failureReason, failureExceptionStacktrace and failureExceptionType are independent strings,
     * kept apart from responseCode.
     */
    public String failureReason;
    public String failureExceptionStacktrace;
    public String failureExceptionType;
    public String executionFlowInfo;
    /**
     * Boxed flags: null means not recorded, and unboxing a null one into a boolean throws
     * NullPointerException.
     */
    public Boolean isLocationServicesEnabled;
    public Boolean isLocationPermissionGranted;
    /**
     * longitude, latitude and locationAccuracy form one reading; the userDefined and device fields
     * hold two more, each with its own accuracy, and nothing here keeps the three in step.
     * Longitude is declared before latitude here, the reverse of the LocationInfo constructor.
     */
    public Double longitude;
    public Double latitude;
    public Double userDefinedLongitude;
    public Double userDefinedLatitude;
    public Double deviceLongitude;
    public Double deviceLatitude;
    public String addressId;
    public String locationSource;
    public String placeId;
    /**
     * Boxed Integer, so null (no city recorded) stays distinct from 0.
     */
    public Integer cityId;
    public Double locationAccuracy;
    public Double userDefinedLocationAccuracy;
    public Double deviceLocationAccuracy;

    public String getEventName() {
        return eventName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Boolean isUserLoggedIn() {
        return isUserLoggedIn;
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

    public String getExecutionFlowInfo() {
        return executionFlowInfo;
    }

    public Boolean isLocationServicesEnabled() {
        return isLocationServicesEnabled;
    }

    public Boolean isLocationPermissionGranted() {
        return isLocationPermissionGranted;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getUserDefinedLongitude() {
        return userDefinedLongitude;
    }

    public Double getUserDefinedLatitude() {
        return userDefinedLatitude;
    }

    public Double getDeviceLongitude() {
        return deviceLongitude;
    }

    public Double getDeviceLatitude() {
        return deviceLatitude;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getLocationSource() {
        return locationSource;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Double getLocationAccuracy() {
        return locationAccuracy;
    }

    public Double getUserDefinedLocationAccuracy() {
        return userDefinedLocationAccuracy;
    }

    public Double getDeviceLocationAccuracy() {
        return deviceLocationAccuracy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends LocationMetrics {
        public LocationMetrics build() {
            return this;
        }
    }
}

package com.library.zomato.jumbo2.tables;

/**
 * The app and device a notification event came from.
 */
public class AppMetaData {
    public String os_version;
    public String device_model;
    public String app_version;
    public String app_type;

    public String getOs_version() {
        return os_version;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getApp_type() {
        return app_type;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends AppMetaData {
        public AppMetaData build() {
            return this;
        }
    }
}

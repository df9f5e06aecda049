/*
 * A mutable record of one app error: every field is public and a reference type, so an unset one
 * stays null, and each has a plain getter. builder() returns a Builder that extends the record and
 * adds only build(), so callers assign the public fields on the builder directly and build()
 * returns that same object.
 */
package com.library.zomato.jumbo2.tables;

import java.util.Map;

/**
 * An app error (failed call, crash-free error path) sent to the "app_error_metrics" table.
 */
public class AppErrorMetric {
    /**
     * Field names are snake_case apart from eventName, isCanary and isInternetConnected; getters
     * mirror them, e.g. getApp_type() for app_type.
     */
    public String eventName;
    public String component;
    public String app_type;
    public String app_version;
    public String os_version;
    public String device_name;
    public String network_type;
    public String network_operator;
    public String network_operator_type;
    public String error_message;
    public String request_id;
    public String amazon_trace_id;
    public String akamai_request_id;
    public String page_name;
    public String business_type;
    /**
     * Boxed Booleans: null means unset, so unboxing the result of isCanary() or
     * isInternetConnected() into a boolean throws NullPointerException when the field was never
     * assigned.
     */
    public Boolean isCanary;
    public Boolean isInternetConnected;
    public String entity_id;
    public String entity_type;
    /**
     * Null when no status code was assigned, where an int field would have defaulted to 0.
     */
    public Integer http_status_code;
    public String error_code;
    public String error_type;
    public String stacktrace;
    public String error_class_name;
    public String child_page_name;
    public String thread_name;
    /**
     * The map is held as assigned, so changes the caller makes to it afterwards show through this
     * record.
     */
    public Map<String,Object> metadata;
    public Integer media_threshold_in_kb;
    public Integer media_size_in_kb;

    public String getEventName() {
        return eventName;
    }

    public String getComponent() {
        return component;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getNetwork_operator() {
        return network_operator;
    }

    public String getNetwork_operator_type() {
        return network_operator_type;
    }

    public String getError_message() {
        return error_message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getAmazon_trace_id() {
        return amazon_trace_id;
    }

    public String getAkamai_request_id() {
        return akamai_request_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public Boolean isCanary() {
        return isCanary;
    }

    public Boolean isInternetConnected() {
        return isInternetConnected;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public Integer getHttp_status_code() {
        return http_status_code;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_type() {
        return error_type;
    }

    public String getStacktrace() {
        return stacktrace;
    }

    public String getError_class_name() {
        return error_class_name;
    }

    public String getChild_page_name() {
        return child_page_name;
    }

    public String getThread_name() {
        return thread_name;
    }

    public Map<String,Object> getMetadata() {
        return metadata;
    }

    public Integer getMedia_threshold_in_kb() {
        return media_threshold_in_kb;
    }

    public Integer getMedia_size_in_kb() {
        return media_size_in_kb;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends AppErrorMetric {
        /**
         * Returns this builder itself, not a copy: a field set on the builder after build() also
         * changes the record already handed on.
         */
        public AppErrorMetric build() {
            return this;
        }
    }
}

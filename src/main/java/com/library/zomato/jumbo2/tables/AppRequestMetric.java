/*
 * Describes one network request as a flat record: the request's method, size and encodings; the
 * response's code, time, size and encodings; connection and network details; several trace
 * identifiers; and any error. Every field is public and boxed, so null marks a value never set,
 * and each getter returns its field unchanged. builder() returns a Builder that is itself an
 * AppRequestMetric. Callers set fields on it, and build() returns that same instance with no copy
 * or check.
 */
package com.library.zomato.jumbo2.tables;

/**
 * One network request's timings and outcome, sent to the "app_request_metrics" table.
 */
public class AppRequestMetric {
    public String component;
    public String app_type;
    public String app_version;
    public String os_version;
    public String device_name;
    public String request_method;
    public Long request_payload_size;
    public String request_content_type;
    public String request_content_encoding;
    public String request_accept_encoding;
    public String protocol;
    /**
     * An Integer rather than int, so a record can carry no code at all (null) instead of a
     * misleading 0.
     */
    public Integer response_code;
    /**
     * Like connect_time and resolve_time below, a boxed Long: null means never measured, which is
     * not the same as a time of 0.
     */
    public Long response_time;
    public Long response_payload_size;
    public String response_content_type;
    public String response_content_encoding;
    public String response_accept_encoding;
    public String network_type;
    public String network_operator;
    public String network_operator_type;
    public String tls_version;
    public Integer country_id;
    public Long connect_time;
    public Long resolve_time;
    /**
     * error_message, stacktrace and error_type are separate strings; nothing here ties them to
     * response_code, so a record may hold both a code and an error.
     */
    public String error_message;
    public String edge_ip_address;
    /**
     * The request id and the three trace ids are kept side by side; none is derived from another,
     * and any of them may be null.
     */
    public String request_id;
    public String amazon_trace_id;
    public String cf_ray_trace_id;
    public String akamai_request_id;
    public String connection_state;
    public String page_name;
    /**
     * Boxed Boolean: isInternetConnected() and isCachedResponse() return null when unset, so
     * testing them directly in an if throws NullPointerException.
     */
    public Boolean isInternetConnected;
    public Boolean isCachedResponse;
    public String stacktrace;
    public String error_type;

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

    public String getRequest_method() {
        return request_method;
    }

    public Long getRequest_payload_size() {
        return request_payload_size;
    }

    public String getRequest_content_type() {
        return request_content_type;
    }

    public String getRequest_content_encoding() {
        return request_content_encoding;
    }

    public String getRequest_accept_encoding() {
        return request_accept_encoding;
    }

    public String getProtocol() {
        return protocol;
    }

    public Integer getResponse_code() {
        return response_code;
    }

    public Long getResponse_time() {
        return response_time;
    }

    public Long getResponse_payload_size() {
        return response_payload_size;
    }

    public String getResponse_content_type() {
        return response_content_type;
    }

    public String getResponse_content_encoding() {
        return response_content_encoding;
    }

    public String getResponse_accept_encoding() {
        return response_accept_encoding;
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

    public String getTls_version() {
        return tls_version;
    }

    public Integer getCountry_id() {
        return country_id;
    }

    public Long getConnect_time() {
        return connect_time;
    }

    public Long getResolve_time() {
        return resolve_time;
    }

    public String getError_message() {
        return error_message;
    }

    public String getEdge_ip_address() {
        return edge_ip_address;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getAmazon_trace_id() {
        return amazon_trace_id;
    }

    public String getCf_ray_trace_id() {
        return cf_ray_trace_id;
    }

    public String getAkamai_request_id() {
        return akamai_request_id;
    }

    public String getConnection_state() {
        return connection_state;
    }

    public String getPage_name() {
        return page_name;
    }

    public Boolean isInternetConnected() {
        return isInternetConnected;
    }

    public Boolean isCachedResponse() {
        return isCachedResponse;
    }

    public String getStacktrace() {
        return stacktrace;
    }

    public String getError_type() {
        return error_type;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends AppRequestMetric {
        /**
         * Returns this, so builder and record are one object; a field changed on the builder
         * afterwards also changes the record already handed on.
         */
        public AppRequestMetric build() {
            return this;
        }
    }
}

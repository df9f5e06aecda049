/*
 * Holds one measured duration and its context (page, app, device, country, entity, network) as
 * public, nullable fields, each read back by a plain getter. A caller gets a Builder from
 * builder(), assigns fields directly and calls build(). Builder is a subclass and build() returns
 * the same object, so builder and record are one instance and a field set after build() still
 * shows in the record.
 */
package com.library.zomato.jumbo2.tables;

/**
 * A measured duration (page load, frame timings), sent to the "app_perf_metrics" table.
 */
public class AppPerfMetric {
    public String eventName;
    public String page_name;
    public String app_type;
    public String app_version;
    public String os_version;
    public String device_name;
    public Integer country_id;
    public String entity_id;
    public String entity_type;
    public String business_type;
    public String network_type;
    public String network_operator;
    public Long duration;
    /**
     * Null when no frame counts were taken; FrameInfo can render its counts as JSON.
     */
    public FrameInfo frameInfo;
    public Boolean isDebug;

    public String getEventName() {
        return eventName;
    }

    public String getPage_name() {
        return page_name;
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

    public Integer getCountry_id() {
        return country_id;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public String getNetwork_operator() {
        return network_operator;
    }

    public Long getDuration() {
        return duration;
    }

    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    /**
     * Returns the boxed flag, so an unset record yields null, and unboxing that into a boolean
     * throws NullPointerException.
     */
    public Boolean isDebug() {
        return isDebug;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends AppPerfMetric {
        public AppPerfMetric build() {
            return this;
        }
    }
}

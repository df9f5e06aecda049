package com.library.zomato.jumbo2.tables;

/**
 * What opened a page (router, deep link, tap), sent to the "user_lifecycle" table.
 */
public class TriggerEventMetrics {
    public String eventName;
    public String triggerPage;
    public String triggerIdentifier;
    public String eventType;
    public String positionNumber;
    public String entityId;
    public String entityType;
    public String triggerSource;
    public String category;
    public String routerId;
    public String url;
    public String extraData;

    public TriggerEventMetrics() {
    }

    /**
     * A router event: where it was triggered, its category and router id, and the url it opened.
     */
    public TriggerEventMetrics(Builder builder) {
        triggerSource = builder.triggerSource;
        category = builder.category;
        routerId = builder.routerId;
        url = builder.url;
        extraData = builder.extraData;
        eventName = builder.eventName;
        triggerPage = builder.triggerPage != null ? builder.triggerPage : builder.triggerSource;
        eventType = builder.eventType != null ? builder.eventType : builder.category;
        triggerIdentifier = builder.triggerIdentifier != null ? builder.triggerIdentifier : builder.routerId;
        positionNumber = builder.positionNumber;
        entityId = builder.entityId != null ? builder.entityId : builder.url;
        entityType = builder.entityType;
    }

    public String getEventName() {
        return eventName;
    }

    public String getTriggerPage() {
        return triggerPage;
    }

    public String getTriggerIdentifier() {
        return triggerIdentifier;
    }

    public String getEventType() {
        return eventType;
    }

    public String getPositionNumber() {
        return positionNumber;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends TriggerEventMetrics {
        public TriggerEventMetrics build() {
            return new TriggerEventMetrics(this);
        }
    }
}

/*
 * Holds one notification event: the notification's texts and deeplink, its ids, whether it was
 * shown, any error with its stack trace, and, for permission prompts, which screen asked and
 * whether permission was given. Callers get a Builder, set its public fields, and build() returns
 * that object as the record. Each of the two enums starts with an UNSPECIFIED value.
 */
package com.library.zomato.jumbo2.tables;

/**
 * A push notification or notification-permission event, sent to "app_notification_events".
 */
public class NotificationTracking {
    /**
     * Every value other than EVENT_NAME_UNSPECIFIED concerns the permission request, and a null
     * field is a different state from EVENT_NAME_UNSPECIFIED.
     */
    public enum EventName { EVENT_NAME_UNSPECIFIED, EVENT_NAME_PERMISSION_REQUEST, EVENT_NAME_PERMISSION_REQUEST_POP_UP_DISMISS, EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE }

    public enum NotificationEventSourceType { TYPE_UNSPECIFIED, NOTIFICATION_PERMISSION_CRYSTAL_SCREEN, NOTIFICATION_PERMISSION_FULL_SCREEN }

    public AppMetaData appMetaData;
    public EventName eventName;
    public String entityType;
    public String flowType;
    public String title;
    public String subtext;
    public String body;
    public String deeplink;
    public String action;
    public String trackId;
    public String notificationId;
    public String commandType;
    /**
     * These two primitive booleans, unlike the boxed fields in the other tables, default to false
     * and cannot be left unset, so an event that never sets them reads as not displayed or not
     * allowed.
     */
    public boolean isNotificationDisplayed;
    public String errorMessage;
    public String stacktrace;
    public NotificationEventSourceType eventSourceType;
    public boolean isNotificationPermissionAllowed;

    public AppMetaData getAppMetaData() {
        return appMetaData;
    }

    public EventName getEventName() {
        return eventName;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getBody() {
        return body;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getAction() {
        return action;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getCommandType() {
        return commandType;
    }

    public boolean isNotificationDisplayed() {
        return isNotificationDisplayed;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStacktrace() {
        return stacktrace;
    }

    public NotificationEventSourceType getEventSourceType() {
        return eventSourceType;
    }

    public boolean isNotificationPermissionAllowed() {
        return isNotificationPermissionAllowed;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends NotificationTracking {
        /**
         * Same object as the builder, so the record shares its fields with it.
         */
        public NotificationTracking build() {
            return this;
        }
    }
}

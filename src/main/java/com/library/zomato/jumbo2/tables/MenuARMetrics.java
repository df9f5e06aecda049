/*
 * Records one step of the menu's AR dish viewer: the event kind as an EventName, the restaurant
 * and catalogue, category and item counts and ranks, load time, popup action, error and button
 * text, battery level and device details. Fields are public and nullable and are read by plain
 * getters. builder() returns a Builder subclass whose build() returns the same object, so writes
 * made after build() remain visible.
 */
package com.library.zomato.jumbo2.tables;

/**
 * A step of the AR dish viewer on the menu.
 */
public class MenuARMetrics {
    /**
     * EVENT_NAME_UNSPECIFIED comes first and so has ordinal 0; the eventName field still defaults
     * to null, not to this constant.
     */
    public enum EventName { EVENT_NAME_UNSPECIFIED, EVENT_CAMERA_ACCESS_IMPRESSION, EVENT_CAMERA_ACCESS_TAP, EVENT_DEEPLINK_OPEN, EVENT_DOWNLOAD_IMPRESSION, EVENT_DOWNLOAD_TAP }

    /**
     * POPUP_ACTION_TYPE_UNSPECIFIED likewise holds ordinal 0, while popupActionType starts as
     * null.
     */
    public enum PopupActionType { POPUP_ACTION_TYPE_UNSPECIFIED, POPUP_ACTION_TYPE_DISAPPEAR, POPUP_ACTION_TYPE_TAP }

    public EventName eventName;
    public String resId;
    public String catalogueId;
    public String categoryName;
    public String subCategoryName;
    /**
     * Boxed Long; null means no load time was recorded.
     */
    public Long loadTime;
    public Integer categoryCount;
    public Integer itemCount;
    public String arSource;
    public Integer subcategoryCount;
    public String tapType;
    /**
     * itemRank and categoryRank are boxed, so null (no rank) stays distinct from 0.
     */
    public Integer itemRank;
    public Integer categoryRank;
    public String modelSource;
    public PopupActionType popupActionType;
    public String errorMessage;
    public String buttonText;
    /**
     * A boxed Integer; nothing here bounds its range.
     */
    public Integer batteryLevel;
    public String deviceDetails;
    public String sourceFlowType;

    public EventName getEventName() {
        return eventName;
    }

    public String getResId() {
        return resId;
    }

    public String getCatalogueId() {
        return catalogueId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public Long getLoadTime() {
        return loadTime;
    }

    public Integer getCategoryCount() {
        return categoryCount;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public String getArSource() {
        return arSource;
    }

    public Integer getSubcategoryCount() {
        return subcategoryCount;
    }

    public String getTapType() {
        return tapType;
    }

    public Integer getItemRank() {
        return itemRank;
    }

    public Integer getCategoryRank() {
        return categoryRank;
    }

    public String getModelSource() {
        return modelSource;
    }

    public PopupActionType getPopupActionType() {
        return popupActionType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    public String getDeviceDetails() {
        return deviceDetails;
    }

    public String getSourceFlowType() {
        return sourceFlowType;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends MenuARMetrics {
        public MenuARMetrics build() {
            return this;
        }
    }
}

/*
 * Holds one OTP-page login event: its name, the page and button format it came from, the time
 * left, the button's state and a dietary preference, all nullable and set directly on the Builder
 * that build() returns as the record.
 */
package com.library.zomato.jumbo2.tables;

/**
 * A step of the OTP login page, sent to "app_login_metrics".
 */
public class OTPLoginMetrics {
    public enum PageType { PAGE_TYPE_UNSPECIFIED, PAGE_TYPE_OTP_PAGE }

    public enum ButtonFormat { BUTTON_FORMAT_UNSPECIFIED, BUTTON_FORMAT_BUTTON }

    public String eventName;
    public PageType triggerPage;
    public ButtonFormat buttonFormat;
    /**
     * Boxed so it stays null when no countdown is reported; its unit is not fixed here.
     */
    public Integer remainingTime;
    public String buttonState;
    public String dietaryPreference;

    public String getEventName() {
        return eventName;
    }

    public PageType getTriggerPage() {
        return triggerPage;
    }

    public ButtonFormat getButtonFormat() {
        return buttonFormat;
    }

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public String getButtonState() {
        return buttonState;
    }

    public String getDietaryPreference() {
        return dietaryPreference;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends OTPLoginMetrics {
        public OTPLoginMetrics build() {
            return this;
        }
    }
}

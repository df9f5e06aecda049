/*
 * Maps the suspended-plan section of the plan page into a Sections subtype. It bundles display
 * text (heading, heading color, subheading, title, subtitle and image) with nested objects parsed
 * from JSON: an action button, country, user data, timer config and popup data. Every field has a
 * getter and a setter that read or replace it directly, with no checks, so any of them may be null
 * when the server omits its key.
 */
package com.application.zomato.red.data;

import com.application.zomato.nitro.home.data.timer.TimerConfig;
import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.user.User;
import com.zomato.ui.android.helpers.Country;

public class SuspendedPlanSection extends Sections{
    @SerializedName("heading")
    @Expose
    String heading;

    /**
     * Kept as the raw string from "heading_color". No parsing or validation happens here, so a bad
     * value surfaces only where it is used.
     */
    @SerializedName("heading_color")
    @Expose
    String headingColor;

    @SerializedName("subheading")
    @Expose
    String subheading;

    @SerializedName("image")
    @Expose
    String image;

    @SerializedName("subtitle")
    @Expose
    String subtitle;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("action_button")
    @Expose
    ActionButton actionButton;

    @SerializedName("country")
    @Expose
    Country country;

    /**
     * Read from "user_data" into the User type. The field name does not match the key, so changing
     * the annotation, not the field name, changes what is parsed.
     */
    @SerializedName("user_data")
    @Expose
    User user;

    /**
     * Read from "timer_data" as a TimerConfig, which Gson parses like the other nested objects.
     */
    @SerializedName("timer_data")
    @Expose
    TimerConfig timerConfig;

    /**
     * Read from the "popup_data" key, though the field and its accessors use the
     * PlanSectionBottomSheetData name.
     */
    @SerializedName("popup_data")
    @Expose
    PlanSectionBottomSheetData planSectionBottomSheetData;

    public ActionButton getActionButton() {
        return actionButton;
    }

    public Country getCountry() {
        return country;
    }

    public String getHeading() {
        return heading;
    }

    public String getHeadingColor() {
        return headingColor;
    }

    public String getImage() {
        return image;
    }

    public PlanSectionBottomSheetData getPlanSectionBottomSheetData() {
        return planSectionBottomSheetData;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public TimerConfig getTimerConfig() {
        return timerConfig;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public void setActionButton(ActionButton actionButton) {
        this.actionButton = actionButton;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setHeadingColor(String headingColor) {
        this.headingColor = headingColor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlanSectionBottomSheetData(PlanSectionBottomSheetData planSectionBottomSheetData) {
        this.planSectionBottomSheetData = planSectionBottomSheetData;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimerConfig(TimerConfig timerConfig) {
        this.timerConfig = timerConfig;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

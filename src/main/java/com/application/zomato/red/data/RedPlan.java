/*
 * Maps one plan from JSON into a Serializable object with a getter for every field and setters for
 * the id, duration, description, text and type.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**Plan object for Red plan*/
public class RedPlan implements Serializable {
    @SerializedName("plan_id")
    @Expose
    String planId;

    /**
     * A primitive int, so a missing "duration" key reads as 0.
     */
    @SerializedName("duration")
    @Expose
    int duration;

    /**
     * The price arrives as a string and no arithmetic is done on it here. The currency, its affix
     * and priceDisplayText are kept as separate strings, and none is derived from another.
     */
    @SerializedName("price")
    @Expose
    String price;

    @SerializedName("currency")
    @Expose
    String currency;

    @SerializedName("currency_affix")
    @Expose
    String currenyAffix;

    @SerializedName("plan_desc")
    @Expose
    String planDescription;

    @SerializedName("plan_text")
    @Expose
    String planText;

    @SerializedName("price_display_text")
    @Expose
    String priceDisplayText;

    /**
     * A free string with no check against a fixed set of values.
     */
    @SerializedName("plan_type")
    @Expose
    String planType;

    /**
     * Also a string, stored exactly as received.
     */
    @SerializedName("earned_amount")
    @Expose
    String earnedAmount;

    public String getCurrency() {
        return currency;
    }

    public String getCurrenyAffix() {
        return currenyAffix;
    }

    public int getDuration() {
        return duration;
    }

    public String getEarnedAmount() {
        return earnedAmount;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanText() {
        return planText;
    }

    public String getPlanType() {
        return planType;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

}

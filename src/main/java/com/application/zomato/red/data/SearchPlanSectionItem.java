/*
 * Maps one entry of a search plan section: an image, heading, subheading, call-to-action text,
 * icon and deeplink, and a tracking identifier. Each is a string with a getter, and all but the
 * tracking identifier also have setters.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchPlanSectionItem implements Serializable{
    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("subheading")
    @Expose
    private String subheading;

    @SerializedName("cta_text")
    @Expose
    private String ctaText;

    /**
     * Filled from the JSON key "deeplink", not from a cta-prefixed key, while the field and its
     * accessors use the ctaDeeplink name.
     */
    @SerializedName("deeplink")
    @Expose
    private String ctaDeeplink;

    @SerializedName("cta_icon")
    @Expose
    private String ctaIcon;

    /**
     * Can only be read from JSON, since the class offers a getter but no setter for it.
     */
    @SerializedName("tracking_identifier")
    @Expose
    private String trackingIdentifier;

    public String getCtaDeeplink() {
        return ctaDeeplink;
    }

    public String getCtaIcon() {
        return ctaIcon;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getTrackingIdentifier() {
        return trackingIdentifier;
    }

    public void setCtaDeeplink(String ctaDeeplink) {
        this.ctaDeeplink = ctaDeeplink;
    }

    public void setCtaIcon(String ctaIcon) {
        this.ctaIcon = ctaIcon;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

}

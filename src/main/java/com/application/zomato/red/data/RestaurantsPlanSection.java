/*
 * Maps a plan-page section of restaurant tiles: a heading, subheading and image, plus the
 * "restaurants" array parsed as DeeplinkRestaurantCompact objects. Extending Sections lets it be
 * held wherever a Sections is expected.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RestaurantsPlanSection extends Sections {
    @SerializedName("heading")
    @Expose
    String heading;

    @SerializedName("subheading")
    @Expose
    String subHeading;

    /**
     * The JSON key is "restaurants", though the field and its accessors call it tilesData. It
     * stays null when the key is absent, and getTilesData returns this same list, so changes to it
     * show in the section.
     */
    @SerializedName("restaurants")
    @Expose
    private ArrayList<DeeplinkRestaurantCompact> tilesData;

    @SerializedName("image")
    @Expose
    String image;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public ArrayList<DeeplinkRestaurantCompact> getTilesData() {
        return tilesData;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setTilesData(ArrayList<DeeplinkRestaurantCompact> tilesData) {
        this.tilesData = tilesData;
    }

}

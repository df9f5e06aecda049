/*
 * Maps a plan-page section with a heading, subheading, image and a nested "items" array into a
 * Sections subtype.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchPlanSection extends Sections {
    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * A two-level list: each inner list comes from one inner JSON array of SearchPlanSectionItem
     * objects, so an item is reached as getItems().get(i).get(j). It is null when the key is
     * absent.
     */
    @SerializedName("items")
    @Expose
    private List<List<SearchPlanSectionItem>> items;

    @SerializedName("subheading")
    @Expose
    private String subheading;

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public List<List<SearchPlanSectionItem>> getItems() {
        return items;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<List<SearchPlanSectionItem>> items) {
        this.items = items;
    }

}

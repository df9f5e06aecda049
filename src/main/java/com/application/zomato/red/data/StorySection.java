/*
 * Maps a story section of the plan page into a Sections subtype. It holds a heading, image and
 * subheading, plus a list of StorySectionItem entries read from "items", each field with a getter
 * and setter.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.planpage.model.data.Sections;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorySection extends Sections {
        @SerializedName("heading")
        @Expose
        private String heading;

        @SerializedName("image")
        @Expose
        private String image;

        /**
         * Null when "items" is absent. getItems returns this same list, so edits made through it
         * change the section.
         */
        @SerializedName("items")
        @Expose
        private List<StorySectionItem> items;

        /**
         * Unlike the other fields, this one is package-private, and its JSON key "subheading" maps
         * to the field named subHeading.
         */
        @SerializedName("subheading")
        @Expose
        String subHeading;

        public String getHeading() {
            return heading;
        }

        public String getImage() {
            return image;
        }

        public List<StorySectionItem> getItems() {
            return items;
        }

        public String getSubHeading() {
            return subHeading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setImage(String image) {
            this.image = image;
        }

    public void setItems(List<StorySectionItem> items) {
        this.items = items;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }
}

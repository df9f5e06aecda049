/*
 * Holds one menu entity event as public, nullable fields read back through plain getters. A caller
 * gets a Builder from builder(), assigns the fields on it directly, and build() returns that same
 * object typed as MenuTracking, so nothing is copied or checked. Catalogues, categories and
 * subcategories are lists of the data classes, and story holds how a menu story was watched.
 */
package com.library.zomato.jumbo2.tables;

import java.util.ArrayList;
import com.library.zomato.jumbo2.tables.data.CatalogueData;
import com.library.zomato.jumbo2.tables.data.CategoryData;
import com.library.zomato.jumbo2.tables.data.SubcategoryData;

/**
 * A menu entity event (catalogues, categories, stories), sent to "menu_entities_app_tracking".
 */
public class MenuTracking {
    public String eventName;
    public String eventType;
    public String resId;
    public ArrayList<CatalogueData> catalogues;
    public ArrayList<CategoryData> categories;
    public ArrayList<SubcategoryData> subcategories;
    public MenuStory story;
    public String actionSource;
    /**
     * Boxed numbers let an unset rank, price or count stay null rather than read as zero.
     */
    public Integer rank;
    public Double price;
    public String text;
    public String id;
    public String type;
    public Integer count;
    public String variantId;

    public String getEventName() {
        return eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public String getResId() {
        return resId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this record.
     */
    public ArrayList<CatalogueData> getCatalogues() {
        return catalogues;
    }

    public ArrayList<CategoryData> getCategories() {
        return categories;
    }

    public ArrayList<SubcategoryData> getSubcategories() {
        return subcategories;
    }

    public MenuStory getStory() {
        return story;
    }

    public String getActionSource() {
        return actionSource;
    }

    public Integer getRank() {
        return rank;
    }

    public Double getPrice() {
        return price;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Integer getCount() {
        return count;
    }

    public String getVariantId() {
        return variantId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends MenuTracking {
        /**
         * Returns this builder instance, so any field written after build() still shows in the
         * returned record.
         */
        public MenuTracking build() {
            return this;
        }
    }
}

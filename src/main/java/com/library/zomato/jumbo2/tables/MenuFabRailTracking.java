package com.library.zomato.jumbo2.tables;

/**
 * A tap or view on the menu's category rail.
 */
public class MenuFabRailTracking {
    public String event;
    public String resId;
    public String categoryName;
    public Integer categoryCount;
    public Integer categoryRank;

    public String getEvent() {
        return event;
    }

    public String getResId() {
        return resId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getCategoryCount() {
        return categoryCount;
    }

    public Integer getCategoryRank() {
        return categoryRank;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fills the fields in place; build() hands the finished record on. */
    public static class Builder extends MenuFabRailTracking {
        public MenuFabRailTracking build() {
            return this;
        }
    }
}

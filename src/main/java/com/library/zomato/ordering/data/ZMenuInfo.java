package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;
import java.util.List;

/**
 * A restaurant menu's settings: the currency its prices are in, its dish tags, and what it shows
 * when a search finds nothing.
 */
public class ZMenuInfo implements Serializable {

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("currency_suffix")
    @Expose
    private boolean isCurrencySuffix;

    @SerializedName("food_tags")
    @Expose
    private List<FoodTag> foodTags;

    @SerializedName("error_state_data")
    @Expose
    private ErrorStateData errorStateData;

    @SerializedName("gold_data")
    @Expose
    private com.library.zomato.ordering.menucart.gold.data.GoldData goldData;

    @SerializedName("menu_color_config")
    @Expose
    private MenuColorConfig menuColorConfig;
    @SerializedName("menus")
    private List<ZMenu> menus;

    @SerializedName("menu_tabs")
    private List<ZMenuTab> menuTabs;

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    public List<FoodTag> getFoodTags() {
        return foodTags;
    }

    public ErrorStateData getErrorStateData() {
        return errorStateData;
    }

    /** The colours the menu page and its search sheet are drawn in. */
    public MenuColorConfig getMenuColorConfig() {
        return menuColorConfig;
    }

    /** The menu's gold membership states, or null when the restaurant has none. */
    public com.library.zomato.ordering.menucart.gold.data.GoldData getGoldData() {
        return goldData;
    }

    /** The restaurant's menus (each with its categories of dishes). */
    public List<ZMenu> getMenus() {
        return menus;
    }

    /** The tabs the menu is split into, each listing the categories it shows. */
    public List<ZMenuTab> getMenuTabs() {
        return menuTabs;
    }

    /** What the menu shows when a search finds nothing. */
    public static class ErrorStateData implements Serializable {
        @SerializedName("search_outside_filter_header_config")
        @Expose
        private HeaderConfig searchOutsideFilterHeaderConfig;

        /** The header shown when the searched dishes exist but the applied filters hide them. */
        public HeaderConfig getSearchOutsideFilterHeaderConfig() {
            return searchOutsideFilterHeaderConfig;
        }
    }

    /** A header: image, title and subtitles ({@code subtitle1} when several dishes are meant) on a colour. */
    public static class HeaderConfig implements Serializable {
        @SerializedName("image")
        @Expose
        private ImageData image;

        @SerializedName("bg_color")
        @Expose
        private ColorData bgColor;

        @SerializedName("title")
        @Expose
        private TextData title;

        @SerializedName("subtitle")
        @Expose
        private TextData subtitle;

        @SerializedName("subtitle1")
        @Expose
        private TextData subtitle1;

        public ImageData getImage() {
            return image;
        }

        public ColorData getBgColor() {
            return bgColor;
        }

        public TextData getTitle() {
            return title;
        }

        public TextData getSubtitle() {
            return subtitle;
        }

        public TextData getSubtitle1() {
            return subtitle1;
        }
    }
}

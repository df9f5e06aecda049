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

    /** What must be shown over the menu before ordering (e.g. the restaurant is closing). */
    public List<com.zomato.ui.lib.data.action.BlockerItemData> getBlockerItems() {
        return blockerItems;
    }

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("currency_suffix")
    @Expose
    private boolean isCurrencySuffix;

    @SerializedName("customisation_config")
    @Expose
    private CustomisationConfig customisationConfig;

    @SerializedName("food_tags")
    @Expose
    private List<FoodTag> foodTags;

    @SerializedName("error_state_data")
    @Expose
    private ErrorStateData errorStateData;

    @SerializedName("gold_data")
    @Expose
    private com.library.zomato.ordering.menucart.gold.data.GoldData goldData;

    @SerializedName("blocker_items")
    @Expose
    private List<com.zomato.ui.lib.data.action.BlockerItemData> blockerItems;

    @SerializedName("menu_color_config")
    @Expose
    private MenuColorConfig menuColorConfig;

    @SerializedName("menu_config")
    @Expose
    private MenuConfig menuConfig;

    @SerializedName("should_hide_promo_button_on_menu")
    @Expose
    private boolean shouldHidePromoButtonOnMenu;

    @SerializedName("item_select_sheet_configs")
    @Expose
    private List<OfferItemSelectionSheetModel> itemSelectSheetConfigs;

    @SerializedName("unavailable_items_bottom_sheet")
    @Expose
    private com.library.zomato.ordering.menucart.repo.UnavailableItemsBottomSheetData unavailableItemsBottomSheetData;
    @SerializedName("menus")
    private List<ZMenu> menus;

    @SerializedName("menu_tabs")
    private List<ZMenuTab> menuTabs;

    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    public CustomisationConfig getCustomisationConfig() {
        return customisationConfig;
    }

    public List<FoodTag> getFoodTags() {
        return foodTags;
    }

    public ErrorStateData getErrorStateData() {
        return errorStateData;
    }

    /** The colours the menu page and its search sheet are drawn in. */
    /** The offer item-selection sheets the menu can open, one per sheet template. */
    /** The menu's AR and 3D settings. */
    public MenuConfig getMenuConfig() {
        return menuConfig;
    }

    /** Whether the menu hides its promo button. */
    public boolean shouldHidePromoButtonOnMenu() {
        return shouldHidePromoButtonOnMenu;
    }

    public List<OfferItemSelectionSheetModel> getItemSelectSheetConfigs() {
        return itemSelectSheetConfigs;
    }

    /** The sheet listing saved-cart dishes that the menu no longer offers. */
    public com.library.zomato.ordering.menucart.repo.UnavailableItemsBottomSheetData getUnavailableItemsBottomSheetData() {
        return unavailableItemsBottomSheetData;
    }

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

    /** The restaurant whose menu this is. */
    public Restaurant getRestaurant() {
        return restaurant;
    }

    @SerializedName("menu_containers")
    @Expose
    private java.util.ArrayList<ZMenu.Container> menuContainers;

    @SerializedName("reference_menus")
    @Expose
    private java.util.ArrayList<ZMenu.Container> referenceMenuContainers;

    private java.util.ArrayList<ZMenu> referenceMenus;

    @SerializedName("cart_categories")
    @Expose
    private java.util.ArrayList<CartCategory.cartCategoryContainer> cartCategoriesContainers;

    private java.util.ArrayList<CartCategory> cartCategories;

    @SerializedName("charge_containers")
    @Expose
    private java.util.ArrayList<ZMenuCharge.Container> chargeContainers;

    private java.util.ArrayList<ZMenuCharge> charges;

    /** The order value below which the "extra" charge applies. */
    private double extraChargeMinOrder;

    @SerializedName("tax_containers")
    @Expose
    private java.util.ArrayList<ZMenuTax.Container> taxContainers;

    private java.util.ArrayList<ZMenuTax> taxes;

    private double serviceCharge;

    private double serviceTax;

    @SerializedName("item_containers")
    @Expose
    private java.util.ArrayList<ZMenuItem.Container> itemContainers;

    private java.util.ArrayList<ZMenuItem> items;

    @SerializedName("delivery_subzones")
    @Expose
    private java.util.ArrayList<com.zomato.zdatakit.restaurantModals.ZLocation.OrderContainer> deliverySubzoneContainers;

    private java.util.ArrayList<com.zomato.zdatakit.restaurantModals.ZLocation> deliverySubzones;

    @SerializedName("followed_users")
    @Expose
    private java.util.ArrayList<com.zomato.restaurantkit.newRestaurant.data.user.User.Container> followedUserContainers;

    private java.util.ArrayList<com.zomato.restaurantkit.newRestaurant.data.user.User> followedUsers;

    /** The menus as sent, each in its wrapper; an absent list reads as empty. */
    public java.util.ArrayList<ZMenu.Container> getMenuContainers() {
        return menuContainers != null ? menuContainers : new java.util.ArrayList<>();
    }

    public void setMenus(List<ZMenu> menus) {
        this.menus = menus;
    }

    /** The menus that hold the items categories and groups point to; an absent list reads as empty. */
    public java.util.ArrayList<ZMenu.Container> getReferenceMenuContainers() {
        return referenceMenuContainers != null ? referenceMenuContainers : new java.util.ArrayList<>();
    }

    public java.util.ArrayList<ZMenu> getReferenceMenus() {
        return referenceMenus;
    }

    public void setReferenceMenus(java.util.ArrayList<ZMenu> referenceMenus) {
        this.referenceMenus = referenceMenus;
    }

    public java.util.ArrayList<CartCategory.cartCategoryContainer> getCartCategoriesContainers() {
        return cartCategoriesContainers;
    }

    public void setCartCategories(java.util.ArrayList<CartCategory> cartCategories) {
        this.cartCategories = cartCategories;
    }

    public java.util.ArrayList<ZMenuCharge.Container> getChargeContainers() {
        return chargeContainers != null ? chargeContainers : new java.util.ArrayList<>();
    }

    public void setCharges(java.util.ArrayList<ZMenuCharge> charges) {
        this.charges = charges;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public java.util.ArrayList<ZMenuTax.Container> getTaxContainers() {
        return taxContainers != null ? taxContainers : new java.util.ArrayList<>();
    }

    public void setTaxes(java.util.ArrayList<ZMenuTax> taxes) {
        this.taxes = taxes;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setServiceTax(double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public java.util.ArrayList<ZMenuItem.Container> getItemContainers() {
        return itemContainers != null ? itemContainers : new java.util.ArrayList<>();
    }

    public void setItems(java.util.ArrayList<ZMenuItem> items) {
        this.items = items;
    }

    public java.util.ArrayList<com.zomato.zdatakit.restaurantModals.ZLocation.OrderContainer> getDeliverySubzoneContainers() {
        return deliverySubzoneContainers;
    }

    public void setDeliverySubzones(java.util.ArrayList<com.zomato.zdatakit.restaurantModals.ZLocation> deliverySubzones) {
        this.deliverySubzones = deliverySubzones;
    }

    public java.util.ArrayList<com.zomato.restaurantkit.newRestaurant.data.user.User.Container> getFollowedUserContainers() {
        return followedUserContainers;
    }

    public void setFollowedUsers(java.util.ArrayList<com.zomato.restaurantkit.newRestaurant.data.user.User> followedUsers) {
        this.followedUsers = followedUsers;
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

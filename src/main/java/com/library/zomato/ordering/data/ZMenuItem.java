package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A dish of a restaurant's menu: its name, base [price] and price text, whether it is shown and picked, and the
 * customisation groups it offers. The server sends the groups wrapped in containers; the parser resolves them
 * into [groups].
 */
public class ZMenuItem implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("desc")
    @Expose
    private String subText;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("display_price")
    @Expose
    private String priceDisplayText;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("currency_suffix")
    @Expose
    private boolean isCurrencySuffix;

    @SerializedName("is_visible")
    @Expose
    private boolean isVisible = true;

    @SerializedName("template_item_config")
    @Expose
    private TemplateItemConfig templateItemConfig;

    @SerializedName("disabled_text")
    @Expose
    private TextData disabledText;

    @SerializedName("share_post_body")
    @Expose
    private String sharePostBody;

    @SerializedName("customisation_bottom_snackbar_click_action")
    @Expose
    private ActionItemData customisationBottomSnackBarClickAction;

    @SerializedName("groups")
    @Expose
    private ArrayList<ZMenuGroup.Container> groupContainers;

    @SerializedName("bookmark_id")
    @Expose
    private String bookmarkId;

    @SerializedName("tag_slugs")
    @Expose
    private ArrayList<String> tagSlugs;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /** "out_of_stock" when the dish or option can't be had now. */
    @SerializedName("item_state")
    @Expose
    private String itemState;

    /** Resolved from the containers by the parser; its own JSON name keeps it apart from theirs. */
    @SerializedName("resolved_groups")
    private ArrayList<ZMenuGroup> groups;

    private boolean isSelected;

    private int quantity;

    private double totalPrice;

    public ZMenuItem() {
    }

    /** A copy of [item] (its groups list is shared) picked [quantity] times, selected or not. */
    public ZMenuItem(ZMenuItem item, int quantity, boolean isSelected) {
        if (item != null) {
            id = item.id;
            name = item.name;
            subText = item.subText;
            price = item.price;
            priceDisplayText = item.priceDisplayText;
            currency = item.currency;
            isCurrencySuffix = item.isCurrencySuffix;
            isVisible = item.isVisible;
            disabledText = item.disabledText;
            templateItemConfig = item.templateItemConfig;
            sharePostBody = item.sharePostBody;
            customisationBottomSnackBarClickAction = item.customisationBottomSnackBarClickAction;
            groupContainers = item.groupContainers;
            groups = item.groups;
            totalPrice = item.totalPrice;
            imageUrl = item.imageUrl;
            itemState = item.itemState;
        }
        this.quantity = quantity;
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubText() {
        return subText;
    }

    public double getPrice() {
        return price;
    }

    /**
     * The least the dish can cost: its base price plus, for each group that needs picks, the cheapest options it
     * must take ([ZMenuGroup.getMin] of them).
     */
    public double getMinPrice() {
        double min = price;
        if (groups != null) {
            for (ZMenuGroup group : groups) {
                if (group == null || group.getMin() <= 0 || group.getItems() == null) continue;
                ArrayList<Double> prices = new ArrayList<>();
                for (ZMenuItem option : group.getItems()) {
                    if (option != null) prices.add(option.getPrice());
                }
                Collections.sort(prices);
                for (int i = 0; i < group.getMin() && i < prices.size(); i++) {
                    min += prices.get(i);
                }
            }
        }
        return min;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public void setPriceDisplayText(String priceDisplayText) {
        this.priceDisplayText = priceDisplayText;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public TextData getDisabledText() {
        return disabledText;
    }

    public TemplateItemConfig getTemplateItemConfig() {
        return templateItemConfig;
    }

    public String getSharePostBody() {
        return sharePostBody;
    }

    public ActionItemData getCustomisationBottomSnackBarClickAction() {
        return customisationBottomSnackBarClickAction;
    }

    public ArrayList<ZMenuGroup.Container> getGroupContainers() {
        return groupContainers != null ? groupContainers : new ArrayList<>();
    }

    public ArrayList<ZMenuGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<ZMenuGroup> groups) {
        this.groups = groups;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /** The id of the user's bookmark (favourite) of this item; null when it is not one. */
    public String getBookmarkId() {
        return bookmarkId;
    }

    /** The ids of the food tags (veg, bestseller ...) the dish carries. */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemState() {
        return itemState;
    }

    public ArrayList<String> getTagSlugs() {
        return tagSlugs;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    /** The JSON wrapper of one item: {"item": {...}}. */
    public static class Container implements Serializable {
        @SerializedName("item")
        @Expose
        private ZMenuItem menuItem;

        public ZMenuItem getMenuItem() {
            return menuItem;
        }
    }
}

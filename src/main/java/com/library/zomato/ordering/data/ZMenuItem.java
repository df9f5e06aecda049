package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.menucart.rv.data.InclusionListData;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.stepper.StepperData;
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

    @SerializedName("parent_menu_name")
    @Expose
    private String parentMenuName;

    @SerializedName("offer_data")
    @Expose
    private MenuItemOfferData offerData;

    @SerializedName("display_price_entities")
    @Expose
    private DisplayPriceEntities displayPriceEntities;

    /** The tag shown above the option in a customisation group. */
    @SerializedName("customisation_tag")
    @Expose
    private TagData customisationTag;

    /** The image of the option's dietary tag (veg, non-veg, egg). */
    @SerializedName("resultant_dietary_tag_url")
    @Expose
    private String resultantDietaryTagUrl;

    /** "out_of_stock" when the dish or option can't be had now. */
    @SerializedName("item_state")
    @Expose
    private String itemState;

    /** The item's stepper; a hidden stepper on an item that is not shown means it is out of stock. */
    @SerializedName("stepper")
    @Expose
    private StepperData stepper;

    /** What a package includes. */
    @SerializedName("inclusion_list")
    @Expose
    private InclusionListData inclusionList;

    @SerializedName("image_tag")
    @Expose
    private TagData imageTag;

    /** Ids of the menu's food tags the item carries. */
    @SerializedName("tags")
    @Expose
    private ArrayList<String> tags;

    /** Labels of the pill tags the item carries. */
    @SerializedName("pill_tag_labels")
    @Expose
    private ArrayList<String> pillTagLabels;

    /** The item's own customisation settings. */
    @SerializedName("customisation_config")
    @Expose
    private CustomisationConfig customisationConfig;

    /** A combo item's settings. */
    @SerializedName("combo_details")
    @Expose
    private ComboDetails comboDetails;

    public ComboDetails getComboDetails() {
        return comboDetails;
    }

    /** How the item is dressed as an option of a customisation group. */
    @SerializedName("modifier_item_config")
    @Expose
    private ModifierItemConfigData modifierItemConfig;

    /** Resolved from the containers by the parser; its own JSON name keeps it apart from theirs. */
    @SerializedName("resolved_groups")
    private ArrayList<ZMenuGroup> groups;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("dish_category_rank")
    @Expose
    private int dishCategoryRank;

    @SerializedName("previous_rating_data")
    @Expose
    private MenuCustomisationHeaderData.Rating previousRatingData;

    @SerializedName("bottom_button")
    @Expose
    private ButtonData bottomButton;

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
            parentMenuName = item.parentMenuName;
            itemState = item.itemState;
            stepper = item.stepper;
            inclusionList = item.inclusionList;
            imageTag = item.imageTag;
            tags = item.tags;
            pillTagLabels = item.pillTagLabels;
            customisationConfig = item.customisationConfig;
            modifierItemConfig = item.modifierItemConfig;
            offerData = item.offerData;
            bookmarkId = item.bookmarkId;
            categoryId = item.categoryId;
            tagSlugs = item.tagSlugs;
            comboDetails = item.comboDetails;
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

    /** The name of the menu the dish is in. */
    public String getMenuName() {
        return parentMenuName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /** The dish's rank in its category (0 when the server gives none). */
    public int getDishCategoryRank() {
        return dishCategoryRank;
    }

    /** The rating the user gave this dish in an earlier order. */
    public MenuCustomisationHeaderData.Rating getPreviousRatingData() {
        return previousRatingData;
    }

    public ButtonData getBottomButton() {
        return bottomButton;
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
    /** The name of the menu the dish is listed in. */
    public String getParentMenuName() {
        return parentMenuName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MenuItemOfferData getOfferData() {
        return offerData;
    }

    public DisplayPriceEntities getDisplayPriceEntities() {
        return displayPriceEntities;
    }

    public TagData getCustomisationTag() {
        return customisationTag;
    }

    public String getResultantDietaryTagUrl() {
        return resultantDietaryTagUrl;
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

    public StepperData getStepper() {
        return stepper;
    }

    public InclusionListData getInclusionList() {
        return inclusionList;
    }

    public TagData getImageTag() {
        return imageTag;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public ArrayList<String> getPillTagLabels() {
        return pillTagLabels;
    }

    public CustomisationConfig getCustomisationConfig() {
        return customisationConfig;
    }

    public ModifierItemConfigData getModifierItemConfig() {
        return modifierItemConfig;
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

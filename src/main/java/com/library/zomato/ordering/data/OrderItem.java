package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.zomato.ui.atomiclib.data.TagData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A dish in a cart or a past order: which menu item, how many, at what unit and total cost, with the
 * customisation groups picked for it and the text that sums them up.
 */
public class OrderItem implements Serializable {

    @SerializedName("item_id")
    @Expose
    public String item_id;

    @SerializedName("item_name")
    @Expose
    public String item_name;

    @SerializedName("quantity")
    @Expose
    public int quantity;

    @SerializedName("unit_cost")
    @Expose
    public double unit_cost;

    @SerializedName("total_cost")
    @Expose
    public double total_cost;

    /** The kind of bill line: a dish, a charge, a tax or "grand_total". */
    @SerializedName("type")
    @Expose
    public String type;

    /** The line's amount as the bill shows it (with the currency). */
    @SerializedName("display_cost")
    @Expose
    public String display_cost;

    /** The items that may be added with this dish (e.g. the add-ons it allows). */
    @SerializedName("allowed_items_id")
    @Expose
    private ArrayList<String> allowedItemsId;

    @SerializedName("choice_text")
    @Expose
    public String choice_text;

    @SerializedName("groups")
    @Expose
    public ArrayList<OrderGroup> groups;

    @SerializedName("image_url")
    @Expose
    public String imageUrl;

    @SerializedName("dietary_tag_image_url")
    @Expose
    public String resultantDietaryTagImageUrl;

    @SerializedName("is_gold_applicable")
    @Expose
    public boolean isGoldApplicable;

    @SerializedName("offer_data")
    @Expose
    public BaseOfferData offerData;

    public boolean isStepperDisabled;

    @SerializedName("max_quantity")
    @Expose
    public int maxQuantity;

    @SerializedName("is_super_add_on")
    @Expose
    public boolean isSuperAddOn;

    @SerializedName("item_instructions")
    @Expose
    public ArrayList<String> item_instructions;

    /** The dish's instructions as the server describes them (cooking pills, for one). */
    @SerializedName("cooking_instructions_data")
    @Expose
    public ArrayList<ItemInstructionSnippetData> cookingInstructionsData;

    /** The restaurant the dish is from, kept with a dish of the home screen's instant cart. */
    @SerializedName("res_id")
    @Expose
    public Integer resId;

    @SerializedName("res_name")
    @Expose
    public String resName;

    @SerializedName("res_image")
    @Expose
    public String resImage;

    /** A cake: repeating it adds a new line with the same picks rather than one more of this line. */
    @SerializedName("is_cake_item")
    @Expose
    public boolean isCakeItem;

    /** Picked with only some of its groups chosen: repeating it opens the customisation again. */
    @SerializedName("is_partial_selection")
    @Expose
    public boolean repeatCustWithPartialSelection;

    /** Tells apart two cart rows of the same dish with different customisations. */
    @SerializedName("uuid")
    @Expose
    public String uuid;

    /** A dish the cart keeps showing at quantity 0 (such as a free dish of an offer). */
    @SerializedName("always_show_on_checkout")
    @Expose
    public boolean isAlways_show_on_checkout;

    /** The tags a previous-order card shows under the dish (e.g. "Ordered 3 times"). */
    @SerializedName("currency")
    @Expose
    public String currency;

    /** A dish sent as a gift: it stays its own cart line, matched only with the same dish and picks. */
    @SerializedName("is_gift_item")
    @Expose
    public boolean isGiftItem;

    @SerializedName("por_tags")
    @Expose
    public ArrayList<TagData> porTags;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getUnit_cost() {
        return unit_cost;
    }

    public void setUnit_cost(double unit_cost) {
        this.unit_cost = unit_cost;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    public String getChoice_text() {
        return choice_text;
    }

    public void setChoice_text(String choice_text) {
        this.choice_text = choice_text;
    }

    public ArrayList<OrderGroup> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<OrderGroup> groups) {
        this.groups = groups;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getResultantDietaryTagImageUrl() {
        return resultantDietaryTagImageUrl;
    }

    public void setResultantDietaryTagImageUrl(String resultantDietaryTagImageUrl) {
        this.resultantDietaryTagImageUrl = resultantDietaryTagImageUrl;
    }

    public BaseOfferData getOfferData() {
        return offerData;
    }

    public void setOfferData(BaseOfferData offerData) {
        this.offerData = offerData;
    }

    public ArrayList<String> getAllowedItemsId() {
        return allowedItemsId;
    }

    public boolean isRepeatCustWithPartialSelection() {
        return repeatCustWithPartialSelection;
    }
}

package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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

    /** Tells apart two cart rows of the same dish with different customisations. */
    @SerializedName("uuid")
    @Expose
    public String uuid;

    /** A dish the cart keeps showing at quantity 0 (such as a free dish of an offer). */
    @SerializedName("always_show_on_checkout")
    @Expose
    public boolean isAlways_show_on_checkout;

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
}

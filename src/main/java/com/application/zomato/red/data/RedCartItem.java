/*
 * Maps one cart line from JSON (name, numeric cost, display cost text and type) into a
 * Serializable object with getters and setters.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedCartItem implements Serializable {
    /**
     * Each field starts at an empty string or 0.0, so a key missing from the JSON keeps that
     * default instead of null.
     */
    @SerializedName("item_name")
    @Expose
    String itemName = "";

    /**
     * The number lives in cost and the shown text in displayCost; neither setter updates the
     * other.
     */
    @SerializedName("cost")
    @Expose
    double cost = 0.0;

    @SerializedName("display_cost")
    @Expose
    String displayCost = "";

    @SerializedName("type")
    @Expose
    String type = "";

    public double getCost() {
        return cost;
    }

    public String getDisplayCost() {
        return displayCost;
    }

    public String getItemName() {
        return itemName;
    }

    public String getType() {
        return type;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDisplayCost(String displayCost) {
        this.displayCost = displayCost;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setType(String type) {
        this.type = type;
    }

}

/*
 * Gson fills each @Expose field from its JSON key, and the picked options nest as OrderItem
 * objects, which can themselves hold groups. The fields are public and also reachable through
 * plain getters and setters.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One customisation group of an ordered dish ("Choose your base") with the options picked in it. */
public class OrderGroup implements Serializable {

    @SerializedName("group_id")
    @Expose
    public String group_id;

    @SerializedName("name")
    @Expose
    public String name;

    /**
     * Stays null when the JSON has no "items" key.
     */
    @SerializedName("items")
    @Expose
    public ArrayList<OrderItem> items;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Hands back the list itself, so edits to it change this group.
     */
    public ArrayList<OrderItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderItem> items) {
        this.items = items;
    }
}

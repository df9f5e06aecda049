package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of a menu ("Starters", "Main Course"): its dishes. The server sends the dishes wrapped
 * in containers; the parser resolves them into [items].
 */
public class ZMenuCategory implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("items")
    @Expose
    private ArrayList<ZMenuItem.Container> itemContainers;

    /** Resolved from the containers by the parser; its own JSON name keeps it apart from theirs. */
    @SerializedName("resolved_items")
    private ArrayList<ZMenuItem> items;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ZMenuItem.Container> getItemContainers() {
        return itemContainers;
    }

    public ArrayList<ZMenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ZMenuItem> items) {
        this.items = items;
    }

    public static class Container implements Serializable {
        @SerializedName("category")
        @Expose
        private ZMenuCategory menuCategory;

        public ZMenuCategory getMenuCategory() {
            return menuCategory;
        }
    }
}

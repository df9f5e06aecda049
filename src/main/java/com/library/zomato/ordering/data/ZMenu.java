package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One menu of a restaurant (e.g. "Delivery menu"): its categories. The server sends the categories
 * wrapped in containers; the parser resolves them into [categories].
 */
public class ZMenu implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("categories")
    @Expose
    private ArrayList<ZMenuCategory.Container> categoryContainers;

    /** Resolved from the containers by the parser; its own JSON name keeps it apart from theirs. */
    @SerializedName("resolved_categories")
    private ArrayList<ZMenuCategory> categories;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ZMenuCategory.Container> getCategoryContainers() {
        return categoryContainers;
    }

    public ArrayList<ZMenuCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<ZMenuCategory> categories) {
        this.categories = categories;
    }

    public static class Container implements Serializable {
        @SerializedName("menu")
        @Expose
        private ZMenu menu;

        public ZMenu getMenu() {
            return menu;
        }
    }
}

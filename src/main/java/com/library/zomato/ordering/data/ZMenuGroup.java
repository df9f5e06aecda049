package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A customisation group of a menu item ("Choose your crust"): its options, and how many of them must be picked
 * ([min]). The server sends the options wrapped in containers; the parser resolves them into [items].
 */
public class ZMenuGroup implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("min")
    @Expose
    private int min;

    @SerializedName("max")
    @Expose
    private int max;

    @SerializedName("items")
    @Expose
    private ArrayList<ZMenuItem.Container> itemContainers;

    /** Resolved from the containers by the parser; its own JSON name keeps it apart from theirs. */
    @SerializedName("resolved_items")
    private ArrayList<ZMenuItem> items;

    private boolean isExpanded;

    /** How many options show while the group is collapsed; null when it never collapses. */
    @SerializedName("collapse_data")
    @Expose
    private CollapseData collapseData;

    /** A combo's group: how its tab is titled. */
    @SerializedName("combo_selection_details")
    @Expose
    private ComboSelectionDetails comboSelectionDetails;

    public ComboSelectionDetails getComboSelectionDetails() {
        return comboSelectionDetails;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public ArrayList<ZMenuItem.Container> getItemContainers() {
        return itemContainers;
    }

    /** Items held once in the reference menus that this list also shows, by id. */
    @SerializedName("reference_items")
    @Expose
    private ArrayList<ReferenceMenuItem> referenceMenuItems;

    public ArrayList<ReferenceMenuItem> getReferenceMenuItems() {
        return referenceMenuItems;
    }

    public ArrayList<ZMenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ZMenuItem> items) {
        this.items = items;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public CollapseData getCollapseData() {
        return collapseData;
    }

    public static class CollapseData implements Serializable {
        @SerializedName("collapse_count")
        @Expose
        private Integer collapseCount;

        public Integer getCollapseCount() {
            return collapseCount;
        }
    }

    /** The JSON wrapper of one group: {"group": {...}}. */
    public static class Container implements Serializable {
        @SerializedName("group")
        @Expose
        private ZMenuGroup menuGroup;

        public ZMenuGroup getMenuGroup() {
            return menuGroup;
        }
    }
}

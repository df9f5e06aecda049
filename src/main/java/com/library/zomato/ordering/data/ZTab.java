package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant;

import java.io.Serializable;

/** One order ("tab") as the server sends it, and the wrapper it comes in. */
public class ZTab implements Serializable {

    /** The wrapper a tab comes in inside tab lists. */
    public static class Container implements Serializable {
        @SerializedName("tab")
        @Expose
        private ZTab ztab;

        public ZTab getZtab() {
            return ztab;
        }

        public void setZtab(ZTab ztab) {
            this.ztab = ztab;
        }
    }

    /** Whether the order's page offers "repeat order". */
    @SerializedName("show_reorder_button")
    @Expose
    private boolean showReorderButton;

    /** The restaurant the order was placed at, with its delivery menu info. */
    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

    /** The order's dishes. */
    @SerializedName("order")
    @Expose
    private Order order;

    public boolean isShowReorderButton() {
        return showReorderButton;
    }

    public void setShowReorderButton(boolean showReorderButton) {
        this.showReorderButton = showReorderButton;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}

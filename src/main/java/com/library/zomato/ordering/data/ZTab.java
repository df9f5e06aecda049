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

    /** The order's id. */
    @SerializedName("id")
    @Expose
    private String id;

    /** Whether the user marked the order as a favourite. */
    @SerializedName("is_favorite")
    @Expose
    private boolean isFavorite;

    /** How the order was handed over: "delivery" or "takeaway". */
    @SerializedName("delivery_mode")
    @Expose
    private String deliveryMode;

    /** The query params the restaurant's menu opens with from this order. */
    @SerializedName("query_params")
    @Expose
    private String queryParams;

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

    public String getId() {
        return id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public String getQueryParams() {
        return queryParams;
    }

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

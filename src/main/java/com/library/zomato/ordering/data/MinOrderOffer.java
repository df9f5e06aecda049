package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An offer that applies once the order reaches {@code minOrder}. */
public class MinOrderOffer extends BaseOfferData {

    @SerializedName("min_order")
    @Expose
    private int minOrder;

    public int getMinOrder() {
        return minOrder;
    }
}

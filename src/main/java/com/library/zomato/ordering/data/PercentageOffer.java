package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An offer of {@code discountPercentage} percent off the order, once it reaches its minimum. */
public class PercentageOffer extends MinOrderOffer {

    @SerializedName("discount_percentage")
    @Expose
    private double discountPercentage;

    public double getDiscountPercentage() {
        return discountPercentage;
    }
}

package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** An offer of a fixed {@code discountAmount} off the order, once it reaches its minimum. */
public class AbsoluteOffer extends MinOrderOffer {

    @SerializedName("discount_amount")
    @Expose
    private double discountAmount;

    public double getDiscountAmount() {
        return discountAmount;
    }
}

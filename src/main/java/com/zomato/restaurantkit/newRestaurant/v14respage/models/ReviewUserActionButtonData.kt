package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The review button's data: whether the user has reviewed the restaurant. */
class ReviewUserActionButtonData(
    @SerializedName("reviewed") @Expose val reviewed: Boolean? = null,
) : BaseUserActionButtonData()

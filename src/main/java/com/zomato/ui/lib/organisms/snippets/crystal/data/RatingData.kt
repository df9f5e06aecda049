package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A rating (stars, 0..5) the user gave on the order-tracking page; 0 is no rating yet. */
class RatingData(
    @SerializedName("value") @Expose var value: Int? = null,
) : Serializable

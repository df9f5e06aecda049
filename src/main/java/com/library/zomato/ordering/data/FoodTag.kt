package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** A tag the menu puts on dishes (veg, spicy, bestseller ...): its id and label, and how it shows on a dish. */
data class FoodTag(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("tag_data") @Expose val tagData: TagData? = null,
) : Serializable

package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dish picked from search to add to a restaurant's cart: the restaurant, the item and whether it needs choices. */
data class DishSearchCartDataModel(
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("is_customizable") @Expose val isCustomizable: Boolean? = null,
) : Serializable

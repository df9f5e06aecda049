package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One dish of a [MenuInventoryRequest]: its id and the quantity the cart wants of it. */
data class MenuInventoryRequestItemDTo(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("quantity") @Expose val quantity: Int? = null,
) : Serializable

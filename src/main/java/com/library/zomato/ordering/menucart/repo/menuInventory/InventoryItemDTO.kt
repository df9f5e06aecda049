package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dish's stock as the server reports it: how many of it may be ordered now (none: no limit). */
data class InventoryItemDTO(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("max_quantity") @Expose val maxQuantity: Int? = null,
) : Serializable

package com.library.zomato.ordering.menucart.repo.menuInventory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the server for the stock of the given dishes of restaurant [resId]; [source] names the cart asking. */
data class MenuInventoryRequest(
    @SerializedName("items") @Expose val items: List<MenuInventoryRequestItemDTo>? = null,
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("source") @Expose val source: String? = null,
) : Serializable

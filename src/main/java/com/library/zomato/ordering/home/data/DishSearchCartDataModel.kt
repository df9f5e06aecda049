package com.library.zomato.ordering.home.data

import android.content.Context
import android.os.Bundle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A dish picked from search to add to a restaurant's cart: the restaurant, the item and whether it needs choices. */
data class DishSearchCartDataModel(
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("is_customizable") @Expose val isCustomizable: Boolean? = null,
    @SerializedName("item") @Expose val item: ZMenuItem? = null,
    @SerializedName("add_button_click_action") @Expose val addButtonClickAction: ActionItemData? = null,
    @SerializedName("deeplink_params") @Expose val deeplinkParams: String? = null,
) : Serializable {

    /**
     * The extras that open this dish's restaurant menu with the dish in view ("item_id"); with [addToCart]
     * the menu adds it to the cart as it opens.
     */
    fun getMenuCartBundle(context: Context, addToCart: Boolean = false): Bundle = Bundle().apply {
        resId?.let { putInt("res_id", it) }
        itemId?.let { putString("item_id", it) }
        putBoolean("add_item_to_cart", addToCart)
        putString("source", "dish_search")
    }
}

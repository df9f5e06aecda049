package com.library.zomato.ordering.home.data

import android.os.Bundle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A single-serve dish offered on the order-tracking page: its restaurant and the dish to show on the menu. */
class SingleServeCartDataModel(
    @SerializedName("res_id") @Expose val resId: Int? = null,
    @SerializedName("item_id") @Expose val itemId: String? = null,
) : Serializable {

    /** The menu's extras for this dish: its restaurant and the dish to bring into view. */
    fun getMenuCartModel(): Bundle = Bundle().apply {
        resId?.let { putInt("res_id", it) }
        putString("item_id", itemId)
    }
}

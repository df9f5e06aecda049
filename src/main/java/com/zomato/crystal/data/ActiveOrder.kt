package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One of the user's orders in progress, as the tracking page's order switcher lists it. */
class ActiveOrder(
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
) : Serializable

package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The tracking page's header: the order's state line and the restaurant line under it. */
class HeaderData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
    /** The switch-order strip's data, tracked as given when the strip opens. */
    @SerializedName("switch_order_data") val switchOrderData: Any? = null,
    /** The user's orders in progress, for the order switcher. */
    @SerializedName("active_orders") val activeOrders: List<ActiveOrder>? = null,
    @SerializedName("disable_impression_tracking") val disableImpressionTracking: Boolean? = null
) : Serializable {
    fun disableImpressionTracking(): Boolean = disableImpressionTracking == true
}

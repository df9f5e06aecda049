package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** What the tracking page shows of an order while offline: its title, the orders switcher and the last snippets. */
class OfflineData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("active_orders") @Expose val activeOrders: List<ActiveOrder>? = null,
    @SerializedName("switch_order_data") @Expose val switchOrderData: Any? = null,
    @SerializedName("offline_items") @Expose val offlineItems: List<SnippetResponseData>? = null,
    @SerializedName("crystal_type") @Expose val crystalType: String? = null,
) : Serializable

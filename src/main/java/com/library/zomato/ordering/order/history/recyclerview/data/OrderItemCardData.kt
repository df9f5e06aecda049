package com.library.zomato.ordering.order.history.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A past order's item card; [tabId] is the order it opens. */
class OrderItemCardData(
    @SerializedName("tab_id") @Expose val tabId: String? = null,
) : UniversalRvData, Serializable

package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A bar of action buttons (e.g. bookmark, share) in a page's list, laid out by [layoutConfigData] with [itemSpacing] between them. */
class ActionItemsBarData(
    @SerializedName("items") @Expose val actionItemsData: List<Item>? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val itemSpacing: Float = 0f,
    val edgeSpacing: Float = 0f,
    val isScrollable: Boolean = false
) : UniversalRvData, Serializable {

    /** One button of the bar: what a tap does, and its own padding and margins. */
    class Item(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        var layoutConfigData: LayoutConfigData? = null
    ) : Serializable
}

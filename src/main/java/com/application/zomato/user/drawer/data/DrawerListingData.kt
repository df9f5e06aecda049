package com.application.zomato.user.drawer.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** A drawer section of plain rows ([items]). */
class DrawerListingData(
    @SerializedName("items") @Expose val items: List<Item> = emptyList(),
) : Serializable {

    /** One drawer row: its title, icon and tag, and what a tap does. */
    class Item(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("icon") @Expose val icon: IconData? = null,
        @SerializedName("tag") @Expose val tag: TagData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("clever_tap_tracking_data") @Expose val cleverTapTrackingDataList: List<TrackingData>? = null,
    ) : BaseTrackingData()
}

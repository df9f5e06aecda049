package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** A page's search bar: its hint and text, its icons, what tapping it does and its tracking. */
data class SearchBarData(
    @SerializedName("placeholder")
    @Expose
    val placeHolder: String? = null,
    @SerializedName("search_text")
    @Expose
    val searchText: TextData? = null,
    @SerializedName("leading_icon")
    @Expose
    val leadingIcon: IconData? = null,
    @SerializedName("trailing_icon")
    @Expose
    val trailingIconData: IconData? = null,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null,
    @SerializedName("tracking_data")
    @Expose
    val trackingDataList: List<TrackingData>? = null,
    /** An icon shown at the bar's end in place of the mic, whose tap is the bar's action item. */
    @SerializedName("right_container")
    @Expose
    val rightContainerData: IconData? = null
) : Serializable

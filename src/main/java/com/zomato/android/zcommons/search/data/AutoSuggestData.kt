package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** One search suggestion: the recent search it came from, its extra actions and its tracking. */
class AutoSuggestData(
    @SerializedName("recent_search_data")
    @Expose
    val recentSearchData: Serializable? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("tracking_data")
    @Expose
    private val trackingData: BaseTrackingData? = null
) : Serializable {

    fun getTrackingData(): BaseTrackingData? = trackingData

    /** A button of a multi-line suggestion; its deeplink opens the suggested page. */
    class MultilineActionButton : ButtonData()
}

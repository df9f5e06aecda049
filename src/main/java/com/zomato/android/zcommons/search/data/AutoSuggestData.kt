package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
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
    private val trackingData: BaseTrackingData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("sub_text")
    @Expose
    val subText: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
) : Serializable {

    fun getTrackingData(): BaseTrackingData? = trackingData

    /** A button of a multi-line suggestion; its deeplink opens the suggested page. */
    class MultilineActionButton : ButtonData()

    /** A recommended search: its [recentSearchData] and the action whose data is the query to search. */
    class RecommendedSearchDataItem(
        @SerializedName("click_action")
        @Expose
        private val clickAction: ActionItemData? = null,
        @SerializedName("recent_search_data")
        @Expose
        private val recentSearchData: RecentSearchData? = null,
    ) : Serializable {
        fun clickActionData(): ActionItemData? = clickAction
        fun recentSearchData(): RecentSearchData? = recentSearchData
    }

    /** The recent search a recommendation came from, with the tracking of a tap on it. */
    class RecentSearchData(
        @SerializedName("tracking_data")
        @Expose
        private val trackingData: List<TrackingData>? = null,
    ) : Serializable {
        fun trackingDataList(): List<TrackingData>? = trackingData
    }
}

package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A TV show's page: its header and the bottom sheet of its tabs. */
class TvShowDetailPageData(
    @SerializedName("header") @Expose val headerData: TvShowDetailHeaderData? = null,
    @SerializedName("bottom_sheet") @Expose val bottomSheetData: TvShowDetailBottomSheetData? = null,
) : Serializable

/** The show's title and share lines, whether it has a play button (1), and that button's tracking. */
class TvShowDetailHeaderData(
    @SerializedName("icon_data") @Expose val zIconData: ZIconData? = null,
    @SerializedName("tracking_data") @Expose val trackingDataList: List<TrackingData>? = null,
    @SerializedName("clevertap_tracking_data") @Expose val clevertapTrackingDataList: List<TrackingData>? = null,
    @SerializedName("show_play") @Expose private val showPlay: Int? = null,
) : Serializable {
    fun getShowPlay(): Int? = showPlay
}

/** The sheet of the show's tabs, under its header line. */
class TvShowDetailBottomSheetData(
    @SerializedName("header") @Expose val header: TvShowDetailBottomSheetHeader? = null,
    @SerializedName("tabs") @Expose val tabs: List<TvShowDetailsBottomSheetTab>? = null,
) : Serializable

/** The sheet's header line (seasons and years of the show). */
class TvShowDetailBottomSheetHeader(
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
) : Serializable

enum class TvShowDetailsTabType {
    @SerializedName("episodes") EPISODES,
    @SerializedName("about") ABOUT,
}

/** One tab of the show: its snippets, and for episodes its seasons and which one is open. */
class TvShowDetailsBottomSheetTab(
    @SerializedName("type") @Expose val type: TvShowDetailsTabType? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("seasons") @Expose val seasons: List<TvShowDetailsBottomSheetSeason>? = null,
    @SerializedName("active_season_index") @Expose val activeSeasonIndex: Int? = null,
) : Serializable

/** A season: its episodes' snippets and the episode to play first. */
class TvShowDetailsBottomSheetSeason(
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("active_episode_index") @Expose val activeEpisodeIndex: Int? = null,
) : Serializable

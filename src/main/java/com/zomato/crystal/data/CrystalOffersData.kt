package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The offers the tracking page's map header reveals, around the marker they belong to. */
class CrystalOffersData(
    /** Where on the map the offers open from. */
    @SerializedName("marker") val markerData: LatLng? = null,
    /** The offer snippets; the first three open around the marker. */
    @SerializedName("offers") val offers: List<SnippetResponseData>? = null,
    @SerializedName("config") val config: Config? = null,
    @SerializedName("timeline_data_v2") val timelineDataV2: TimelineData? = null,
    @SerializedName("offer_pill_button") val offerPillButton: ButtonData? = null,
) : Serializable {
    class Config(@SerializedName("shimmer_max_count") val shimmerMaxCount: Int? = null) : Serializable

    /** The order's status timeline; its first snippet names the current status. */
    class TimelineData(
        @SerializedName("order_status_timeline_data") val orderStatusTimelineData: List<SnippetResponseData>? = null,
    ) : Serializable
}

package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A video snippet: the video it plays, and its tracking entries (also those for CleverTap). */
class ImageTextSnippetDataType20(
    @SerializedName("video") @Expose val videoData: NetworkVideoData? = null,
    @SerializedName("clever_tap_tracking_data") @Expose val cleverTapTrackingDataList: List<TrackingData>? = null,
) : BaseTrackingData(), Serializable {
    /** The video it plays. */
    val video: NetworkVideoData? get() = videoData
}

package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 21 (a video card): its tracking entries. */
class ImageTextSnippetDataType21(
    @SerializedName("tracking_data") @Expose val trackingDataList: List<TrackingData>? = null,
    @SerializedName("clevertap_tracking_data") @Expose val cleverTapTrackingDataList: List<TrackingData>? = null,
) : UniversalRvData, Serializable

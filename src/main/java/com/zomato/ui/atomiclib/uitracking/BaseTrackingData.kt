package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Base of server data with tracking entries; [fromTrackingDataList] wraps a bare list of them. */
open class BaseTrackingData(
    @SerializedName("tracking_data") @Expose override var trackingDataList: List<TrackingData>? = null,
) : TrackingData2, Serializable {

    /** True when taps on this data must not be tracked. */
    override fun disableClickTracking(): Boolean = false

    /** Copies the tracking entries of the server data this display data was built from. */
    fun extractAndSaveBaseTrackingData(source: TrackingData2?) {
        trackingDataList = source?.trackingDataList
    }

    companion object {
        @JvmStatic
        fun fromTrackingDataList(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)

        @JvmStatic
        fun fromTrackingList(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)

        @JvmStatic
        fun create(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)
    }
}

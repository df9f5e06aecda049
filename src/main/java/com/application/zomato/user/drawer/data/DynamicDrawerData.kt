package com.application.zomato.user.drawer.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The side drawer's content from the server: its [sections] in order. */
class DynamicDrawerData(
    @SerializedName("sections") @Expose val sections: List<Section>? = null,
) : Serializable {

    /** One section: its [data] (header listing, listing, text tag or image) and its tracking. */
    class Section(
        @SerializedName("data") @Expose val data: Any? = null,
        @SerializedName("content_description") @Expose val contentDescription: String? = null,
        @SerializedName("clever_tap_tracking_data") @Expose val cleverTapTrackingDataList: List<TrackingData>? = null,
    ) : BaseTrackingData()
}

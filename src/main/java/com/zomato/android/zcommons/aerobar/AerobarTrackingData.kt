/*
 * Gson-serializable tracking payload for an aero bar, holding title, subtitle, state, id and an
 * optional right container; every field defaults to null, so absent JSON keys stay null.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class AerobarTrackingData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("state")
    val state: String? = null,
    @Expose
    @SerializedName("aerobar_id")
    val aerobarId: String? = null,
    @Expose
    @SerializedName("right_container")
    val rightContainer: RightContainer? = null,
) : Serializable {
    /**
     * Right container tracking data with its own title and subtitle keys, extending
     * BaseTrackingData.
     */
    data class RightContainer(
        @Expose
        @SerializedName("title")
        val title: String? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: String? = null,
    ) : BaseTrackingData(), Serializable
}

package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * A "take a screenshot" action: whether the picture is shared, with [message] and its tracking, and the action
 * run when the picture can't be taken.
 */
class ScreenshotActionData(
    @SerializedName("should_share") @Expose private val shouldShare: Boolean? = null,
    @SerializedName("message") @Expose private val message: String? = null,
    @SerializedName("failure_action") @Expose private val failureActionItemData: ActionItemData? = null,
    @SerializedName("tracking_data") @Expose private val trackingDataList: List<TrackingData>? = null,
) : Serializable {
    fun getShouldShare(): Boolean = shouldShare == true

    fun getMessage(): String? = message

    fun getFailureActionItemData(): ActionItemData? = failureActionItemData

    fun getTrackingDataList(): List<TrackingData>? = trackingDataList
}

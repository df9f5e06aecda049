package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A feed post's row of tags; a tap on the row opens the post. */
class HorizontalTagsData(
    @SerializedName("tracking_data") @Expose val feedPostTrackingDataList: List<TrackingData>? = null
) : UniversalRvData, Serializable

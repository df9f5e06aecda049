package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A feed row about a person (the post's author); a tap runs its [clickAction], e.g. opens the profile. */
class FeedSnippetType1Data(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("tracking_data") @Expose val trackingDataList: List<TrackingData>? = null
) : UniversalRvData, Serializable

package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A feedback row that asks for a rating; a tap runs its [clickAction] (the rating page). */
class FeedbackItemRateData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_expandable") @Expose val isExpandable: Boolean = false,
    @SerializedName("should_disable_tap") @Expose val shouldDisableTap: Boolean = false
) : Serializable

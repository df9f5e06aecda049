package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** Opens the stories viewer: the stories to show, the postback body for loading more, where to start and how to hold the screen. */
class OpenStoryClickActionData(
    @SerializedName("data") @Expose val data: ZStoriesResponseData? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    /** 1-based. */
    @SerializedName("position") @Expose val position: Int? = null,
    @SerializedName("orientation") @Expose val orientation: String? = null,
) : ActionData

package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A feedback choice that the user turns on or off. */
class FeedbackSnippetData(
    @SerializedName("is_active") @Expose var isActive: Boolean = false
) : Serializable

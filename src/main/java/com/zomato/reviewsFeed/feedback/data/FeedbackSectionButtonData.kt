package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A feedback section's button. */
class FeedbackSectionButtonData(
    @SerializedName("button") @Expose val button: ButtonData? = null
) : Serializable

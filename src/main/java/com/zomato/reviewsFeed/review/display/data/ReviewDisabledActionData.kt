package com.zomato.reviewsFeed.review.display.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** The action data of a review button that can't be used: the message that says why. */
class ReviewDisabledActionData(
    @SerializedName("disabled_string")
    @Expose
    val disabledString: String? = null
) : ActionData, Serializable

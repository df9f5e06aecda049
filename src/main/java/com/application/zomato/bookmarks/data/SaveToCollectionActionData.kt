package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Saves to the picked collections; [postBackParams] (JSON of form fields) names what is saved. */
class SaveToCollectionActionData(
    @SerializedName("postback_params")
    val postBackParams: String? = null,
) : Serializable

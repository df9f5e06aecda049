package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Creates a collection from the typed name and saves to it; [postBackParams] names what is saved. */
class CreateCollectionActionData(
    @SerializedName("postback_params")
    val postBackParams: String? = null,
) : Serializable

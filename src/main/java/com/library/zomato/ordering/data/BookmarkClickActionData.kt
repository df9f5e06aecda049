package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of an "add bookmark" action: whether the restaurant is bookmarked now. */
class BookmarkClickActionData(
    @SerializedName("status") @Expose var status: Boolean? = null
) : Serializable

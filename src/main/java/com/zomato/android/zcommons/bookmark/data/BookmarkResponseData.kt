package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a bookmark request: its status and the id of the bookmark made. */
data class BookmarkResponseData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("bookmark_id") @Expose val bookmarkId: String? = null,
) : Serializable

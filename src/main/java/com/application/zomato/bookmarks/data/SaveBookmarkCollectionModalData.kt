package com.application.zomato.bookmarks.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action that opens the save-to-collection sheet: its size ("small", "medium", "large") and
 * the postback (JSON of form fields, e.g. {"res_id":"501"}) that names what is being saved.
 */
class SaveBookmarkCollectionModalData(
    @SerializedName("size")
    val size: String? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null,
) : Serializable

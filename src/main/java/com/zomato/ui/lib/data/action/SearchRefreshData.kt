package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to reload the search page, with a JSON map of query params in [postBody]. */
class SearchRefreshData(
    @SerializedName("post_body") @Expose val postBody: String? = null,
) : Serializable

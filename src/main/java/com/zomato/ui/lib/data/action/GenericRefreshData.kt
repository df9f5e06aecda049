package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of a "refresh" action: which page to reload ([pageType]) the body to post with it, and its postback params. */
class GenericRefreshData(
    @SerializedName("page_type") @Expose val pageType: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
) : Serializable

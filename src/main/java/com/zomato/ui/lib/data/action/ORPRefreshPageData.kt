package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to reload the order-rating page, with the body params the reload posts. */
class ORPRefreshPageData(
    @SerializedName("post_body_params") @Expose val postBodyParams: String? = null,
) : Serializable

package com.library.zomato.ordering.order.accounts.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The app config answer: a status and the config values by key.
 */
class AppConfigResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("config")
    @Expose
    val config: Map<String, Any?>? = null
)

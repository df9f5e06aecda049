package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** When a blocker (a full-screen prompt) is shown: its [id], [type], and how long ([ttl]) it stays dismissed. */
class BlockerConfigData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("ttl") @Expose val ttl: Long? = null,
) : Serializable

package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A blocker to show: its data (of the kind its config's type names) and its config. */
class BlockerItemData(
    @SerializedName("data") @Expose val blockerData: Any? = null,
    @SerializedName("config") @Expose val blockerConfig: BlockerConfigData? = null,
) : Serializable

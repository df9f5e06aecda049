package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of a "native" click action: which screen of the app to open, and the params it is opened with. */
class NativeActionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
) : Serializable

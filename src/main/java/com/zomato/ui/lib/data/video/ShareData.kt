package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What sharing a video page sends: its message and link. */
class ShareData(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("url") @Expose val url: String? = null,
) : Serializable

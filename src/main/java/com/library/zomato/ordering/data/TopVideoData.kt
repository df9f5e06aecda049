package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** The video at the top of the restaurant page, with the title shown over it; it starts opened out unless [isExpanded] is false. */
class TopVideoData(
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("is_expanded") @Expose val isExpanded: Boolean? = null
) : Serializable

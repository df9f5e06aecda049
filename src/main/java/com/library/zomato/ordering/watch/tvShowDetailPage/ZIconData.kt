package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A line of the show's header: a text with its icon; the header's own holds the title and share lines. */
class ZIconData(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("title_detail") @Expose val titleDetail: ZIconData? = null,
    @SerializedName("subtitle_detail") @Expose val subtitleDetail: ZIconData? = null,
) : Serializable

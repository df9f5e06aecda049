package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant page's header, with the config of its top media carousel. */
data class PageHeaderData(
    @SerializedName("top_carousel_config") @Expose val topCarouselConfig: TopCarouselConfig? = null,
) : Serializable

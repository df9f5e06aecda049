package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One card of a carousel gallery: the snippet it shows (e.g. a restaurant card). */
class ZCarouselGalleryRvDataItem(
    @SerializedName("data") @Expose val snippetData: Any? = null,
) : Serializable

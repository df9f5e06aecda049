package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A carousel gallery in a list: its cards. */
class ZCarouselGalleryRvData(
    @SerializedName("items") @Expose val data: List<ZCarouselGalleryRvDataItem>? = null,
) : BaseTrackingData(), UniversalRvData, Serializable

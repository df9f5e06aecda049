package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A video masthead page: its thumbnail and title, and whether its sound is off ([isMuted]). */
class MastHeadVideoSnippetDataType1(
    @SerializedName("thumbnail") @Expose val thumbnail: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("is_muted") @Expose var isMuted: Boolean = true,
    @SerializedName("tracking_data") @Expose override val trackingDataList: List<TrackingData>? = null,
) : UniversalRvData, TrackingData2, Serializable

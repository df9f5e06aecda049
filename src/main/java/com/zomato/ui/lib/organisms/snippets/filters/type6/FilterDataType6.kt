package com.zomato.ui.lib.organisms.snippets.filters.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A block of filter pills, wrapped over at most [sectionCount] rows; [isTracked] once its impressions are sent. */
class FilterDataType6(
    @SerializedName("items") @Expose val items: List<PillData>? = null,
    @SerializedName("section_count") @Expose val sectionCount: Int? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    var isTracked: Boolean = false,
) : UniversalRvData, Serializable

package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of tags (e.g. suggested keywords), shown in order. */
class TagLayoutDataType1(
    @SerializedName("items") @Expose val data: List<TagData>? = null
) : BaseTrackingData(), UniversalRvData

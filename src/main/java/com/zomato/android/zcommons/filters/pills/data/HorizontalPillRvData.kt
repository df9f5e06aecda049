package com.zomato.android.zcommons.filters.pills.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of filter pills ([horizontalListItems]) in a list; [listType] tells the kind of row (e.g. "MIXED_PILLS"). */
class HorizontalPillRvData(
    @SerializedName("list_type") @Expose val listType: String? = null,
    @SerializedName("items") @Expose var horizontalListItems: List<UniversalRvData>? = null,
) : UniversalRvData, Serializable

package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** What a dining package includes, as a row of its customisation sheet: a title over the included items. */
class InclusionListData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("items") @Expose val items: List<TextData>? = null,
) : UniversalRvData, Serializable

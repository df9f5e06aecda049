package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A snippet's data that is a list of items. */
class SnippetItemListResponse(
    @SerializedName("items") @Expose val itemList: List<UniversalRvData>? = null,
) : Serializable

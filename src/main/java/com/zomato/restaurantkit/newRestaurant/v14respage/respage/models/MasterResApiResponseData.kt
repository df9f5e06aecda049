package com.zomato.restaurantkit.newRestaurant.v14respage.respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** One restaurant page tab's master data: its snippets; [selectedTabId] is the tab it was asked for. */
data class MasterResApiResponseData(
    var selectedTabId: String? = null,
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null
) : Serializable

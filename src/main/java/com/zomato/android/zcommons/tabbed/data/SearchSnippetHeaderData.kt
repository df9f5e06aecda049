package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import java.io.Serializable

/** The search header of the home response: the search bar the tab pages show. */
class SearchSnippetHeaderData(
    @SerializedName("search_bar")
    @Expose
    val searchBarData: SearchBarData? = null,
) : Serializable

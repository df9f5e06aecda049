package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A search (home listing) result page: its snippets, the page's search bar, the floating view the tabs may show, its tab page's header, its filters and its billboard. */
data class SearchAPIResponse(
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @SerializedName("search_bar")
    @Expose
    val searchBarData: SearchBarData? = null,
    @SerializedName("tab_floating_view_data")
    @Expose
    val tabFloatingViewData: TabFloatingViewData? = null,
    /** The header of the tab page that the listing is for (the money tab's), when it has one. */
    @SerializedName("header_data")
    @Expose
    val headerData: SearchHeaderData? = null,
    @SerializedName("filter_info")
    @Expose
    val filterInfo: SearchData.FilterInfo? = null,
    @SerializedName("billboard_info")
    @Expose
    val billboardInfo: SearchData.BillBoardInfo? = null
) : Serializable

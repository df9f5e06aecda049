package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The restaurant page's master response: the page header and its navigation, the menu tabs, the snippets shown
 * above the menu, blockers to show first, the page's look ([orpConfig]) and backend metadata keyed by section.
 */
class MasterApiResponseData : Serializable {
    @SerializedName("res_metadata")
    @Expose
    val resMetadata: Map<String, Any>? = null

    @SerializedName("orp_config")
    @Expose
    val orpConfig: OrpConfig? = null

    @SerializedName("tabs_metadata")
    @Expose
    val tabsMetadata: TabsMetadata? = null

    @SerializedName("page_header")
    @Expose
    val pageHeaderData: PageHeaderData? = null

    @SerializedName("navigation_header")
    @Expose
    val navigationHeader: NavigationHeaderData? = null

    @SerializedName("top_snippets")
    @Expose
    val topSnippets: List<SnippetResponseData>? = null

    @SerializedName("blocker_items")
    @Expose
    private val blockerItems: List<BlockerItemData>? = null

    @SerializedName("navigation_actions")
    @Expose
    private val navigationActions: NavigationActions? = null

    fun getBlockerItems(): List<BlockerItemData>? = blockerItems

    fun getNavigationActions(): NavigationActions? = navigationActions
}

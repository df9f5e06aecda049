package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/** A rail of tabs shown in a list: the tab rail's [tabId], its [items] and its [tabConfig]. */
open class BaseTabSnippet(
    @SerializedName("id") @Expose var tabId: String? = null,
    @SerializedName("items") @Expose var items: List<BaseTabSnippetItem>? = null,
    @SerializedName("config") @Expose var tabConfig: TabConfig? = null,
) : UniversalRvData, Serializable {

    /** With [reloadDataBelowTabRail], choosing a tab reloads only the rows below the rail; [tabHeight] in px, -2 wraps. */
    data class TabConfig(
        @SerializedName("reload_data_below_tab_rail") @Expose var reloadDataBelowTabRail: Boolean? = null,
        @SerializedName("tab_height") @Expose var tabHeight: Int? = null,
        @SerializedName("selected_text_color") @Expose var selectedTextColor: ColorData? = null,
        @SerializedName("unselected_text_color") @Expose var unselectedTextColor: ColorData? = null,
    ) : Serializable
}

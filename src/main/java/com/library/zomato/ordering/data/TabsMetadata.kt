package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutData
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The restaurant page's tabs; the one marked [Tab.isSelected] opens first and carries its [Tab.tabData]. */
class TabsMetadata : Serializable {
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null

    /** The [Tab.id] of the tab the page opens on. */
    @SerializedName("selected_tab")
    @Expose
    val selectedTab: String? = null

    /** The colour behind the row of tabs. */
    @SerializedName("bg_color")
    @Expose
    val backgroundColor: ColorData? = null

    /** The tabs the row shows first, as the server lays them out. */
    @SerializedName("custom_tab_layout_data")
    @Expose
    val customTabLayoutData: List<CustomTabLayoutData>? = null

    /** One tab of the page, with the data its page is built from. */
    class Tab : Serializable {
        @SerializedName("is_selected")
        @Expose
        val isSelected: Boolean? = null

        @SerializedName("tab_data")
        @Expose
        val tabData: Any? = null

        @SerializedName("id")
        @Expose
        val id: String? = null

        /** The name the tab shows. */
        @SerializedName("tab_name")
        @Expose
        val tabName: String? = null

        /** The count shown beside the tab's name (e.g. of its items). */
        @SerializedName("tab_count")
        @Expose
        val tabCount: Int? = null
    }
}

package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant page's tabs; the one marked [Tab.isSelected] opens first and carries its [Tab.tabData]. */
class TabsMetadata : Serializable {
    @SerializedName("tabs")
    @Expose
    val tabs: List<Tab>? = null

    /** One tab of the page, with the data its page is built from. */
    class Tab : Serializable {
        @SerializedName("is_selected")
        @Expose
        val isSelected: Boolean? = null

        @SerializedName("tab_data")
        @Expose
        val tabData: Any? = null
    }
}

package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payload of a "scroll the menu page" action: the section to scroll to. */
class MenuPageScrollActionData(
    @SerializedName("auto_scroll_section") @Expose val autoScrollSectionData: AutoScrollSection? = null
) : Serializable {

    /** A section of the menu page: its kind ("order_item_card", "menu_item", or any row with an id) and which one. */
    class AutoScrollSection(
        @SerializedName("section_type") @Expose val sectionType: String? = null,
        @SerializedName("data") @Expose val data: AutoScrollToSectionData? = null
    ) : Serializable
}

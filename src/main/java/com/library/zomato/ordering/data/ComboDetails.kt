package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A combo item's settings: the colours of its groups' tabs (open, with a dish picked, neither; the tick's colour). */
class ComboDetails(
    @SerializedName("group_navigation_details") @Expose val groupNavigationDetails: GroupNavigationDetails? = null,
) : Serializable {
    class GroupNavigationDetails(
        @SerializedName("checked_color") @Expose val checkedColor: ColorData? = null,
        @SerializedName("active") @Expose val active: ColorData? = null,
        @SerializedName("selected") @Expose val selected: ColorData? = null,
        @SerializedName("default") @Expose val default: ColorData? = null,
    ) : Serializable
}

/** How a combo group's tab is titled: before a dish is picked in it, while it is open, and once one is. */
class ComboSelectionDetails(
    @SerializedName("title") @Expose val title: Title = Title(),
) : Serializable {
    class Title(
        @SerializedName("default_title") @Expose val defaultTitle: String? = null,
        @SerializedName("default_subtitle") @Expose val defaultSubtitle: String? = null,
        @SerializedName("active_title") @Expose val activeTitle: String? = null,
        @SerializedName("selected_title") @Expose val selectedTitle: String? = null,
    ) : Serializable
}

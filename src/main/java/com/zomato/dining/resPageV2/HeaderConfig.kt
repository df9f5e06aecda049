package com.zomato.dining.resPageV2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** How the restaurant page header looks when expanded and when collapsed. */
data class HeaderConfig(
    @SerializedName("expanded_state")
    val headerExpandedState: HeaderStateConfig? = null,
    @SerializedName("collapsed_state")
    val headerCollapsedState: HeaderStateConfig? = null
) : Serializable

data class HeaderStateConfig(
    @SerializedName("icon_bg_color")
    val iconBgColor: ColorData? = null
) : Serializable

package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The status page's header as the server sends it: how it looks expanded (its colour and bottom
 * container) and collapsed (its colour and icons), and the header icon shown while expanded.
 */
class ZPayDiningStatusPageHeader(
    actionItemData: ActionItemData? = null,
    @SerializedName("expanded_header") @Expose val expandedHeader: ExpandedHeader? = null,
    @SerializedName("collapsed_header") @Expose val collapsedHeader: CollapsedHeader? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
) : ZPayDiningStatusFragment.HeaderData(actionItemData) {

    class ExpandedHeader(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: ZPayDiningStatusPageBottomContainer? = null,
    ) : Serializable

    class CollapsedHeader(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("icon_color") @Expose val iconColorData: ColorData? = null,
        @SerializedName("icons") @Expose val icons: List<IconData>? = null,
    ) : Serializable
}

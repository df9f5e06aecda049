package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

/** What an action-bar button of the restaurant page does when tapped, and the tooltip shown by it. */
open class UserActionButtonData(
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("tooltip_data") @Expose var toolTipDataContainer: ZTooltipDataContainer? = null,
) : Serializable

package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import java.io.Serializable

/** Something a page must show or do before anything else: an alert, a tooltip, a click action, a rating or permission prompt. */
data class BlockerData(
    @SerializedName("type")
    @Expose
    val type: BlockerType? = null,
    @SerializedName("alert")
    @Expose
    val alert: AlertData? = null,
    @SerializedName("tooltip")
    @Expose
    val tooltip: TooltipActionData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable

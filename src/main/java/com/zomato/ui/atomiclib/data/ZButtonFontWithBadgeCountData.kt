package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** An icon-font button with a count badge (e.g. a cart and its item count); a tap runs [clickAction]. */
class ZButtonFontWithBadgeCountData(
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
) : BaseTrackingData()

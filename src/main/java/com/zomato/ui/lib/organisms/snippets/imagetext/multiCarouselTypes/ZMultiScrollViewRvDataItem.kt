package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One item of a multi-row carousel; a tap runs its [clickAction]. */
class ZMultiScrollViewRvDataItem(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable

package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One icon-text item; a tap runs its [clickAction]. */
class IconTextContainer(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable

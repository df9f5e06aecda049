package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The gold floating button of a state: its title tag ("@@" = the saving) and what a tap does. */
data class GoldFabData(
    @SerializedName("title") @Expose val titleData: TagData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable

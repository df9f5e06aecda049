package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One asset placed in a game row (e.g. a locked scratch card); a tap on it runs [clickAction]. */
class AssetPosition(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : Serializable

package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant card's data; a tap runs its [clickAction]. */
class V2ImageTextSnippetDataType2(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable

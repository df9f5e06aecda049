package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** An image-text card (type 35); a tap on it runs its [clickAction]. */
class ImageTextSnippetDataType35(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : BaseTrackingData(), UniversalRvData, Serializable

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Data of the v2 image-text snippet type 10: its tap action, bottom button and two right buttons. */
class V2ImageTextSnippetDataType10(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_button2") @Expose val rightButton2Data: ButtonData? = null,
) : BaseSnippetData(), UniversalRvData

package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Data of the v2 image-text snippet type 37: its id and its right button. */
class V2ImageTextSnippetDataType37(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
) : BaseSnippetData(), UniversalRvData

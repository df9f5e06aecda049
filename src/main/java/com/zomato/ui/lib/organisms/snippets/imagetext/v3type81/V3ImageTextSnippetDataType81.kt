package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v3 image-text snippet type 81: a title, a bottom button and a right button. */
class V3ImageTextSnippetDataType81(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_button") @Expose val bottomButtonData: ButtonData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
) : UniversalRvData, Serializable

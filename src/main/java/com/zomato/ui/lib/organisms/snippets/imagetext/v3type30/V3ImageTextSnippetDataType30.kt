package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v3 image-text snippet type 30: a title and a left button. */
class V3ImageTextSnippetDataType30(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("left_button") @Expose val leftButton: ButtonData? = null,
) : UniversalRvData, Serializable

package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 10: a title and a bottom button. */
class ImageTextSnippetDataType10(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
) : UniversalRvData, Serializable

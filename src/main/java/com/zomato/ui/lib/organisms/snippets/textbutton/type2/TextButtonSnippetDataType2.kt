package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row holding one text button; a tap runs the button's click action. */
class TextButtonSnippetDataType2(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: com.zomato.ui.atomiclib.data.text.TextData? = null,
) : UniversalRvData, Serializable

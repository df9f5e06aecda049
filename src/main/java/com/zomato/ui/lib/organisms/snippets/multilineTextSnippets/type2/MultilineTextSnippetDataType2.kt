package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import java.io.Serializable

/** A snippet of several text lines under a top row (title and a button), drawn as a card when [cardUIData] is set. */
class MultilineTextSnippetDataType2(
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("lines") @Expose val lines: List<TextData>? = null,
) : UniversalRvData, Serializable {

    var cardUIData: CardUIData? = null

    class TopContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("button") @Expose val button: ButtonData? = null,
    ) : Serializable
}

package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the multi-line text snippet type 7: a title, a subtitle and a bottom container with its buttons. */
class MultilineTextSnippetDataType7(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
) : UniversalRvData, Serializable {
    /** The bottom row: its two buttons. */
    class BottomContainerData(
        @SerializedName("button1") @Expose val button1Data: ButtonData? = null,
        @SerializedName("button2") @Expose val button2Data: ButtonData? = null,
    ) : Serializable
}

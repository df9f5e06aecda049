package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the delivery instructions snippet (v4): its items, each an audio instruction or a check box. */
class InstructionsV4Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("items") @Expose val items: List<Item>? = null,
) : UniversalRvData, Serializable {
    /** One instruction: its [type] and its data ([LocationAudioData] or [ImageTextCheckBox3Data]). */
    class Item(
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("data") @Expose val data: UniversalRvData? = null,
    ) : Serializable
}

package com.zomato.ui.lib.organisms.snippets.pill.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the pill snippet type 2: a title, its pills, the selected pill's id and the text typed for it. */
class PillSnippetType2Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("tags") @Expose val tags: List<PillSnippetType2Tag>? = null,
    @SerializedName("selected_pill_id") @Expose var selectedPillId: String? = null,
    @SerializedName("input_text") @Expose var inputText: String? = null,
) : UniversalRvData, Serializable

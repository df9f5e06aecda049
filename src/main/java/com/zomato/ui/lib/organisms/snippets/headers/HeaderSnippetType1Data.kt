package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A header snippet: its title and the button under it (e.g. a search entry). */
class HeaderSnippetType1Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_button") @Expose private val bottomButton: ButtonData? = null,
) : UniversalRvData, Serializable {
    fun getBottomButton(): ButtonData? = bottomButton
}
